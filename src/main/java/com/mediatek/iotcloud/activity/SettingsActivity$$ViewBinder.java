/*
 * Connects the settings screen's views through ButterKnife: bind looks up the required
 * notification switch and stores it in the activity's field, then gives the notification container
 * a debounced click listener that calls onNotifContainerClick; unbind clears the field again.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_notif_switch, "field 'notif_switch'");
    target.notif_switch = finder.castView(view, R.id.settings_notif_switch, "field 'notif_switch'");
    view = finder.findRequiredView(source, R.id.settings_notif_container, "method 'onNotifContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onNotifContainerClick();
      }
    });
  }

  /**
   * Only the switch field is nulled here, and the container keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.notif_switch = null;
  }
}
