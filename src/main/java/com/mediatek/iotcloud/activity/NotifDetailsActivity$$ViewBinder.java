/*
 * Binds the action panel of a NotifDetailsActivity to its field and routes the cancel and save
 * buttons to the activity's cancel and save methods through debouncing click listeners. No parent
 * binder is called here, so only this class's own views are bound.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class NotifDetailsActivity$$ViewBinder<T extends NotifDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.action_panel, "field 'mLayoutActionPanel'");
        target.mLayoutActionPanel = finder.castView(view, R.id.action_panel, "field 'mLayoutActionPanel'");
        // The cancel and save buttons are looked up only to attach listeners; neither is kept in a
        // field.
        view = finder.findRequiredView(source, R.id.action_button_cancel, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.cancel();
            }
        });
        view = finder.findRequiredView(source, R.id.action_button_save, "method 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.save();
            }
        });
    }

    @Override public void unbind(T target) {

        // Only the panel field is cleared; the click listeners stay on the buttons.
        target.mLayoutActionPanel = null;
    }
}
