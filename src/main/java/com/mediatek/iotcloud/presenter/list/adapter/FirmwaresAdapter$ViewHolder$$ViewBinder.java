/*
 * Fills the index, firmware info and release date TextViews and the update Button of a
 * FirmwaresAdapter.ViewHolder by id, and nulls them on unbind.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class FirmwaresAdapter$ViewHolder$$ViewBinder<T extends FirmwaresAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type. A missing id or a wrong type fails
   * with the quoted field description, so item_firmware must hold all four views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
    view = finder.findRequiredView(source, R.id.tv_firmware_info, "field 'tv_firmware_info'");
    target.tv_firmware_info = finder.castView(view, R.id.tv_firmware_info, "field 'tv_firmware_info'");
    view = finder.findRequiredView(source, R.id.tv_release_date, "field 'tv_release_date'");
    target.tv_release_date = finder.castView(view, R.id.tv_release_date, "field 'tv_release_date'");
    view = finder.findRequiredView(source, R.id.btn_update_firmware, "field 'btn_update_firmware'");
    target.btn_update_firmware = finder.castView(view, R.id.btn_update_firmware, "field 'btn_update_firmware'");
  }

  /**
   * Nulling the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_index = null;
    target.tv_firmware_info = null;
    target.tv_release_date = null;
    target.btn_update_firmware = null;
  }
}
