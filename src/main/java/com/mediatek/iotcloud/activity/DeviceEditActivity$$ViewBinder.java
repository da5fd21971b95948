package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

/**
 * Binds DeviceEditActivity's views and its cancel and save handlers. Every id is required, so a
 * layout missing any of them fails at bind time.
 */
public class DeviceEditActivity$$ViewBinder<T extends DeviceEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_panel, "field 'action_panel'");
    target.action_panel = finder.castView(view, R.id.action_panel, "field 'action_panel'");
    view = finder.findRequiredView(source, R.id.iv_device_cover, "field 'iv_device_cover'");
    target.iv_device_cover = finder.castView(view, R.id.iv_device_cover, "field 'iv_device_cover'");
    view = finder.findRequiredView(source, R.id.et_device_name, "field 'et_device_name'");
    target.et_device_name = finder.castView(view, R.id.et_device_name, "field 'et_device_name'");
    view = finder.findRequiredView(source, R.id.et_device_description, "field 'et_device_description'");
    target.et_device_description = finder.castView(view, R.id.et_device_description, "field 'et_device_description'");
    view = finder.findRequiredView(source, R.id.tv_edit_device_msg, "field 'tv_edit_device_msg'");
    target.tv_edit_device_msg = finder.castView(view, R.id.tv_edit_device_msg, "field 'tv_edit_device_msg'");
    view = finder.findRequiredView(source, R.id.action_button_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.action_button_save, "method 'save'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on save does not
    // register the device twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.save();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.action_panel = null;
    target.iv_device_cover = null;
    target.et_device_name = null;
    target.et_device_description = null;
    target.tv_edit_device_msg = null;
  }
}
