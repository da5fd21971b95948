/*
 * Shows a string channel as a single text field flagged non-numeric. It wires reset and submit
 * listeners only when the channel is controllable, and it takes no history listener.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class StringChannelView extends DataPointChannelView {

    public StringChannelView(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_string_edit, R.layout.layout_string_view);
        nonNumeric = true;
        if (channel.isControllable()) {
            setButtonListeners(StringResetListener.create(this), StringSubmitListener.create(this));
        }
    }

    void resetStringChannel() {
        clearInput(R.id.channel_string);
    }

    void submitStringChannel() {
        submitDataPoint(getSingleValue(R.id.channel_string));
    }

    @Override
    public void onDataChanged() {
        setChannelValue(R.id.channel_string);
    }
}
