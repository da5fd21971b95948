/*
 * Fills the action_a and action_b fields of an McsActionPad from the views with ids btn_action_a
 * and btn_action_b, and fails when either is absent. The string names the field in that error.
 * unbind sets both fields back to null.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class McsActionPad$$ViewBinder<T extends McsActionPad> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.action_a = finder.castView(finder.findRequiredView(source, R.id.btn_action_a, "field 'action_a'"), R.id.btn_action_a, "field 'action_a'");
        target.action_b = finder.castView(finder.findRequiredView(source, R.id.btn_action_b, "field 'action_b'"), R.id.btn_action_b, "field 'action_b'");
    }

    @Override
    public void unbind(T target) {
        target.action_a = null;
        target.action_b = null;
    }

}
