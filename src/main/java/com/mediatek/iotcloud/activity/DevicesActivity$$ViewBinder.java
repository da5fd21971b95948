package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

/**
 * Binds DevicesActivity's drawer and header views and its four click handlers. Every id is
 * required, so a layout missing any of them fails at bind time.
 */
public class DevicesActivity$$ViewBinder<T extends DevicesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.navdrawer, "field 'navDrawer'");
    target.navDrawer = finder.castView(view, R.id.navdrawer, "field 'navDrawer'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'drawer_user_avatar'");
    target.drawer_user_avatar = finder.castView(view, R.id.user_avatar, "field 'drawer_user_avatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'drawer_user_name'");
    target.drawer_user_name = finder.castView(view, R.id.user_name, "field 'drawer_user_name'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'drawer_user_email'");
    target.drawer_user_email = finder.castView(view, R.id.user_email, "field 'drawer_user_email'");
    view = finder.findRequiredView(source, R.id.drawer_version, "field 'drawer_version'");
    target.drawer_version = finder.castView(view, R.id.drawer_version, "field 'drawer_version'");
    view = finder.findRequiredView(source, R.id.btn_add_device, "method 'navToAddDevice'");
    // DebouncingOnClickListener ignores rapid repeat taps, so add-device does not start two
    // permission requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.navToAddDevice();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_my_devices, "method 'navToMyDevices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.navToMyDevices();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_settings, "method 'navToSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.navToSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_signout, "method 'confirmSignOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.confirmSignOut();
      }
    });
  }

  /**
   * Clears only the field references; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mDrawerLayout = null;
    target.navDrawer = null;
    target.drawer_user_avatar = null;
    target.drawer_user_name = null;
    target.drawer_user_email = null;
    target.drawer_version = null;
  }
}
