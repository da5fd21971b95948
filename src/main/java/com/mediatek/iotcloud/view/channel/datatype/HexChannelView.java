/*
 * Shows a hex channel as a single text field flagged non-numeric, with reset and submit listeners
 * only when the channel is controllable. It takes no history listener and shows no history button.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class HexChannelView extends DataPointChannelView {

    public HexChannelView(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_hex_edit, R.layout.layout_hex_view);
        nonNumeric = true;
        if (channel.isControllable()) {
            setButtonListeners(HexResetListener.create(this), HexSubmitListener.create(this));
        }
    }

    void resetHexChannel() {
        clearInput(R.id.channel_hex);
    }

    void submitHexChannel() {
        submitDataPoint(getSingleValue(R.id.channel_hex));
    }

    @Override
    public void onDataChanged() {
        setChannelValue(R.id.channel_hex);
    }
}
