/*
 * Adapts the submit callback to an IntegerChannelView. onSubmit sends the integer input as a data
 * point by calling submitIntegerChannel on the view passed to create.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class IntegerSubmitListener implements SubmitListener {

    private final IntegerChannelView integerView;

    private IntegerSubmitListener(IntegerChannelView integerView) {
        this.integerView = integerView;
    }

    static SubmitListener create(IntegerChannelView integerView) {
        return new IntegerSubmitListener(integerView);
    }

    @Override
    public void onSubmit() {
        integerView.submitIntegerChannel();
    }
}
