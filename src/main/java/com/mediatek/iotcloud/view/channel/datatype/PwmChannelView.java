/*
 * Shows a PWM channel as two fields, a value and a period; reset clears both together and submit
 * sends them as one pair. Controllable channels get reset and submit listeners, and the history
 * button is shown for every channel.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class PwmChannelView extends DataPointChannelView {

    public PwmChannelView(McsDataChannel channel,
        ChannelView.HistoryClickListener historyListener) {
        super(channel, historyListener);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_pwm_edit, R.layout.layout_pwm_display);
        if (channel.isControllable()) {
            setButtonListeners(PwmResetListener.create(this), PwmSubmitListener.create(this));
        }
        showHistoryButton();
    }

    void resetPwmChannel() {
        clearInput(R.id.pwm_value);
        clearInput(R.id.pwm_period);
    }

    void submitPwmChannel() {
        submitDataPoint(getPairValues(R.id.pwm_value, R.id.pwm_period));
    }

    @Override
    public void onDataChanged() {
        // The value and the period are filled separately from the same data point.
        setChannelValue(R.id.pwm_value);
        setChannelPeriod(R.id.pwm_period);
    }
}
