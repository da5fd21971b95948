/*
 * Adapter that passes each on or off toggle of the switch button to SwitchChannel.sendSwitchValue,
 * which submits it as 1 or 0.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.McsSwitchButton;

final class SwitchListener implements McsSwitchButton.OnToggleListener {

    private final SwitchChannel owner;

    private SwitchListener(SwitchChannel owner) {
        this.owner = owner;
    }

    public static McsSwitchButton.OnToggleListener create(SwitchChannel owner) {
        return new SwitchListener(owner);
    }

    @Override
    public void onToggle(boolean on) {
        owner.sendSwitchValue(on);
    }
}
