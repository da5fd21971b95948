/*
 * Adapts the submit callback to a FloatChannelView. onSubmit sends the float input as a data point
 * by calling submitFloatChannel on the view passed to create, which is kept for the listener's
 * lifetime.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class FloatSubmitListener implements SubmitListener {

    private final FloatChannelView floatView;

    private FloatSubmitListener(FloatChannelView floatChannelView) {
        this.floatView = floatChannelView;
    }

    static SubmitListener create(FloatChannelView floatChannelView) {
        return new FloatSubmitListener(floatChannelView);
    }

    @Override
    public void onSubmit() {
        floatView.submitFloatChannel();
    }
}
