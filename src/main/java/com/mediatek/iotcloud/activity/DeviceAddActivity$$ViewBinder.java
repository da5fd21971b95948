/*
 * Connects clicks on add_others to navToSelect and clicks on smart_connection to
 * showSmartConnectionDialog, failing if either view is missing. The clicks pass through
 * ButterKnife's debouncing listener, which ignores a rapid repeat click. Unbind has nothing to
 * clear because no fields are assigned.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class DeviceAddActivity$$ViewBinder<T extends DeviceAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_others, "method 'navToSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.navToSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.smart_connection, "method 'showSmartConnectionDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showSmartConnectionDialog();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
