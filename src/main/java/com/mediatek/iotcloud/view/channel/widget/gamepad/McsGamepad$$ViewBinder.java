/*
 * Fills the d_pad, action_pad and tv_value fields of an McsGamepad from the views with ids
 * widget_gamepad_d_pad, widget_gamepad_action_pad and tv_gamepad_value, and fails when any is
 * absent. McsGamepad.init relies on this, since it configures both pads right after binding.
 * unbind sets all three fields back to null.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class McsGamepad$$ViewBinder<T extends McsGamepad> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.d_pad = finder.castView(finder.findRequiredView(source, R.id.widget_gamepad_d_pad, "field 'd_pad'"), R.id.widget_gamepad_d_pad, "field 'd_pad'");
        target.action_pad = finder.castView(finder.findRequiredView(source, R.id.widget_gamepad_action_pad, "field 'action_pad'"), R.id.widget_gamepad_action_pad, "field 'action_pad'");
        target.tv_value = finder.castView(finder.findRequiredView(source, R.id.tv_gamepad_value, "field 'tv_value'"), R.id.tv_gamepad_value, "field 'tv_value'");
    }

    @Override
    public void unbind(T target) {
        target.d_pad = null;
        target.action_pad = null;
        target.tv_value = null;
    }

}
