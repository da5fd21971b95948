/*
 * Adapts the reset callback to an IntegerChannelView. onReset clears the integer input by calling
 * resetIntegerChannel on the view passed to create, which is kept for the listener's lifetime.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class IntegerResetListener implements ResetListener {


    private final IntegerChannelView integerView;

    private IntegerResetListener(IntegerChannelView integerChannelView) {
        this.integerView = integerChannelView;
    }

    static ResetListener create(IntegerChannelView integerChannelView) {
        return new IntegerResetListener(integerChannelView);
    }

    @Override
    public void onReset() {
        integerView.resetIntegerChannel();
    }
}
