/*
 * Wraps a ResetListener as a view click listener that calls onReset on each click; the wrapped
 * listener must be non-null, or the click throws.
 */
package com.mediatek.iotcloud.view.channel;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    private final DataPointChannelView.ResetListener listener;

    private ResetClickListener(DataPointChannelView.ResetListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(DataPointChannelView.ResetListener listener) {
        return new ResetClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        listener.onReset();
    }
}
