/*
 * Fills the four TextView fields of a DetectDevicesAdapter.ViewHolder from a row view by id, and
 * clears them again on unbind.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class DetectDevicesAdapter$ViewHolder$$ViewBinder<T extends DetectDevicesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up by id and then cast to its declared type. findRequiredView fails with
   * the quoted field description when an id is missing, so the row layout must contain all four
   * views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detected_num, "field 'num'");
    target.num = finder.castView(view, R.id.tv_detected_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.tv_detected_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_detected_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_detected_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.tv_detected_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.tv_detected_status, "field 'status'");
    target.status = finder.castView(view, R.id.tv_detected_status, "field 'status'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.num = null;
    target.title = null;
    target.subtitle = null;
    target.status = null;
  }
}
