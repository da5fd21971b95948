/*
 * Adapts the submit callback to a StringChannelView. onSubmit sends the string input as a data
 * point by calling submitStringChannel on the view passed to create, which is kept for the
 * listener's lifetime.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class StringSubmitListener implements SubmitListener {

    private final StringChannelView stringView;

    private StringSubmitListener(StringChannelView stringChannelView) {
        this.stringView = stringChannelView;
    }

    static SubmitListener create(StringChannelView stringChannelView) {
        return new StringSubmitListener(stringChannelView);
    }

    @Override
    public void onSubmit() {
        stringView.submitStringChannel();
    }
}
