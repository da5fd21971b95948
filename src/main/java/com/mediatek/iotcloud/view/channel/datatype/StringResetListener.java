/*
 * Adapts the reset callback to a StringChannelView. onReset clears the string input by calling
 * resetStringChannel on the view passed to create, which is kept for the listener's lifetime.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class StringResetListener implements ResetListener {

    private final StringChannelView stringView;

    private StringResetListener(StringChannelView stringChannelView) {
        this.stringView = stringChannelView;
    }

    static ResetListener create(StringChannelView stringChannelView) {
        return new StringResetListener(stringChannelView);
    }

    @Override
    public void onReset() {
        stringView.resetStringChannel();
    }
}
