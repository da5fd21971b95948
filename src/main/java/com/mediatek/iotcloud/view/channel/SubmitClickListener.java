/*
 * Wraps a SubmitListener as a view click listener that runs onSubmit and then logs a default
 * submit event.
 */
package com.mediatek.iotcloud.view.channel;

import android.view.View;

import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;

final class SubmitClickListener implements View.OnClickListener {

    private final DataPointChannelView.SubmitListener listener;

    private SubmitClickListener(DataPointChannelView.SubmitListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(DataPointChannelView.SubmitListener listener) {
        return new SubmitClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        listener.onSubmit();

        // Logged after onSubmit returns, so if onSubmit throws nothing is logged here;
        // DataPointChannelView.submitDataPoint logs a separate event that carries the channel
        // type.
        DebugLog.logDefault(R.string.category_dp, R.string.action_dp_submit);
    }
}
