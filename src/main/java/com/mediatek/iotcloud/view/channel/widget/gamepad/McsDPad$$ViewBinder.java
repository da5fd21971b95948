/*
 * Fills the d_pad image field and the tv_d_pad_value label field of an McsDPad from views with the
 * same ids, and fails when either is absent. The string names the field in that error. unbind sets
 * both fields back to null.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class McsDPad$$ViewBinder<T extends McsDPad> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.d_pad = finder.castView(finder.findRequiredView(source, R.id.d_pad, "field 'd_pad'"), R.id.d_pad, "field 'd_pad'");
        target.tv_d_pad_value = finder.castView(finder.findRequiredView(source, R.id.tv_d_pad_value, "field 'tv_d_pad_value'"), R.id.tv_d_pad_value, "field 'tv_d_pad_value'");
    }

    @Override
    public void unbind(T target) {
        target.d_pad = null;
        target.tv_d_pad_value = null;
    }

}
