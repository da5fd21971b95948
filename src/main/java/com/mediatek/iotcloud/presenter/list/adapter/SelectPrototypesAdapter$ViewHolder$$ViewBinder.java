/*
 * Fills the three SelectPrototypesAdapter.ViewHolder fields by id. last_divider is typed as a
 * plain View, so it is stored without a cast, while the other two are cast to their field types.
 * unbind sets all three back to null.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class SelectPrototypesAdapter$ViewHolder$$ViewBinder<T extends SelectPrototypesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.last_divider, "field 'last_divider'");
    target.last_divider = view;
    view = finder.findRequiredView(source, R.id.btn_check, "field 'btn_check'");
    target.btn_check = finder.castView(view, R.id.btn_check, "field 'btn_check'");
    view = finder.findRequiredView(source, R.id.tv_prototype_name, "field 'tv_prototype_name'");
    target.tv_prototype_name = finder.castView(view, R.id.tv_prototype_name, "field 'tv_prototype_name'");
  }

  @Override
  public void unbind(T target) {
    target.last_divider = null;
    target.btn_check = null;
    target.tv_prototype_name = null;
  }
}
