/*
 * Shows a half-width toggle switch that submits 1 or 0 through SwitchListener when toggled, and
 * sets itself from the channel's current value on each data change.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.McsSwitchButton;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataPointEntity;

public class SwitchChannel extends DataPointChannelView {

    public SwitchChannel(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        fullWidth = false;
        inflateLayout(R.layout.layout_switch_edit);
        McsSwitchButton button = (McsSwitchButton) findChildView(R.id.switch_button);
        button.setOnToggleListener(SwitchListener.create(this));
    }

    /**
     * Called from SwitchListener on each toggle; on maps to 1 and off to 0.
     */
    void sendSwitchValue(boolean isOn) {
        String value;
        if (isOn) {
            value = "1";
        } else {
            value = "0";
        }
        submitDataPoint(new DataPointEntity.Values(value));
    }

    @Override
    public void onDataChanged() {
        String value = getValuesInView().getValue();
        ((McsSwitchButton) findChildView(R.id.switch_button)).setCheckedImmediatelyNoEvent(value.equalsIgnoreCase("1"));
    }
}
