/*
 * Forwards the reset button to the PwmChannelView passed to create, whose resetPwmChannel clears
 * both the value and period inputs.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class PwmResetListener implements ResetListener {

    private final PwmChannelView pwmView;

    private PwmResetListener(PwmChannelView pwmChannelView) {
        this.pwmView = pwmChannelView;
    }

    static ResetListener create(PwmChannelView pwmChannelView) {
        return new PwmResetListener(pwmChannelView);
    }

    @Override
    public void onReset() {
        pwmView.resetPwmChannel();
    }
}
