/*
 * Adapts the reset callback to a FloatChannelView. onReset clears the float input by calling
 * resetFloatChannel on the view passed to create, which is kept for the listener's lifetime.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class FloatResetListener implements ResetListener {

    private final FloatChannelView floatView;

    private FloatResetListener(FloatChannelView floatChannelView) {
        this.floatView = floatChannelView;
    }

    static ResetListener create(FloatChannelView floatChannelView) {
        return new FloatResetListener(floatChannelView);
    }

    @Override
    public void onReset() {
        floatView.resetFloatChannel();
    }
}
