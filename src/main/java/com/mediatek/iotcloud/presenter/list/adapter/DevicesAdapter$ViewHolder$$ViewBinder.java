/*
 * Fills the name text, device image, heartbeat image and alert icon fields of a
 * DevicesAdapter.ViewHolder from a row view by id, and nulls them on unbind.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class DevicesAdapter$ViewHolder$$ViewBinder<T extends DevicesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if an id is missing from the layout.
   * castView fails if the view it finds is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_device_name, "field 'mTxtDeviceName'");
    target.mTxtDeviceName = finder.castView(view, R.id.txt_device_name, "field 'mTxtDeviceName'");
    view = finder.findRequiredView(source, R.id.img_device, "field 'mImgDevice'");
    target.mImgDevice = finder.castView(view, R.id.img_device, "field 'mImgDevice'");
    view = finder.findRequiredView(source, R.id.img_heart_beating, "field 'mImgHeartBeating'");
    target.mImgHeartBeating = finder.castView(view, R.id.img_heart_beating, "field 'mImgHeartBeating'");
    view = finder.findRequiredView(source, R.id.layout_alert_icon, "field 'mLayoutAlertIcon'");
    target.mLayoutAlertIcon = finder.castView(view, R.id.layout_alert_icon, "field 'mLayoutAlertIcon'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTxtDeviceName = null;
    target.mImgDevice = null;
    target.mImgHeartBeating = null;
    target.mLayoutAlertIcon = null;
  }
}
