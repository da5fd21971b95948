/*
 * Forwards the submit button to the PwmChannelView passed to create, whose submitPwmChannel sends
 * the value and period inputs as one pair.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class PwmSubmitListener implements SubmitListener {

    private final PwmChannelView pwmView;

    private PwmSubmitListener(PwmChannelView pwmChannelView) {
        this.pwmView = pwmChannelView;
    }

    static SubmitListener create(PwmChannelView pwmChannelView) {
        return new PwmSubmitListener(pwmChannelView);
    }

    @Override
    public void onSubmit() {
        pwmView.submitPwmChannel();
    }
}
