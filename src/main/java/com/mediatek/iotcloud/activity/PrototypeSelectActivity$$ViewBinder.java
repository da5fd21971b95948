/*
 * Binds the action panel, save button and device hint of a PrototypeSelectActivity to its fields.
 * It also connects the save and cancel buttons to next and cancel with debouncing click listeners.
 * unbind clears only the three fields.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class PrototypeSelectActivity$$ViewBinder<T extends PrototypeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.action_panel, "field 'action_panel'");
        target.action_panel = finder.castView(view, R.id.action_panel, "field 'action_panel'");
        // One lookup serves the save button both as a field and as a click target, which is why
        // the message names both uses.
        view = finder.findRequiredView(source, R.id.action_button_save, "field 'action_button_save' and method 'next'");
        target.action_button_save = finder.castView(view, R.id.action_button_save, "field 'action_button_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.next();
            }
        });
        view = finder.findRequiredView(source, R.id.hint_device_founded, "field 'hint_device_founded'");
        target.hint_device_founded = finder.castView(view, R.id.hint_device_founded, "field 'hint_device_founded'");
        // The cancel button is only looked up for its listener and is not stored.
        view = finder.findRequiredView(source, R.id.action_button_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.cancel();
            }
        });
    }

    @Override public void unbind(T target) {

        target.action_panel = null;
        target.action_button_save = null;
        target.hint_device_founded = null;
    }
}
