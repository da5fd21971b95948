/*
 * Attaches FirmwareDetailActivity's four text labels and its push button to their layout views and
 * sends button clicks to pushFirmware; unbind nulls the view fields but leaves the click listener
 * on the button.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class FirmwareDetailActivity$$ViewBinder<T extends FirmwareDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the given description in its message, when the id is absent,
    // so a layout lacking any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.label_name, "field 'label_name'");
    target.label_name = finder.castView(view, R.id.label_name, "field 'label_name'");
    view = finder.findRequiredView(source, R.id.label_version, "field 'label_version'");
    target.label_version = finder.castView(view, R.id.label_version, "field 'label_version'");
    view = finder.findRequiredView(source, R.id.label_release_date, "field 'label_release_date'");
    target.label_release_date = finder.castView(view, R.id.label_release_date, "field 'label_release_date'");
    view = finder.findRequiredView(source, R.id.label_release_note, "field 'label_release_note'");
    target.label_release_note = finder.castView(view, R.id.label_release_note, "field 'label_release_note'");
    view = finder.findRequiredView(source, R.id.action_button_push, "field 'action_button_push' and method 'pushFirmware'");
    target.action_button_push = finder.castView(view, R.id.action_button_push, "field 'action_button_push'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so rapid repeat taps on the button are collapsed; setting a listener also marks
    // the button clickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pushFirmware();
      }
    });
  }

  @Override public void unbind(T target) {
    target.label_name = null;
    target.label_version = null;
    target.label_release_date = null;
    target.label_release_note = null;
    target.action_button_push = null;
  }
}
