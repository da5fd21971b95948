/*
 * Adapter that passes each value chosen on the PWM key bar to PwmSliderChannel.sendValue, which
 * adds the entered period before submitting.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.KeyBar;

final class PwmKeyBarListener implements KeyBar.OnKeyChangedListener {

    private final PwmSliderChannel owner;

    private PwmKeyBarListener(PwmSliderChannel owner) {
        this.owner = owner;
    }

    public static KeyBar.OnKeyChangedListener create(PwmSliderChannel owner) {
        return new PwmKeyBarListener(owner);
    }

    @Override
    public void onKeyChanged(String value) {
        owner.sendValue(value);
    }
}
