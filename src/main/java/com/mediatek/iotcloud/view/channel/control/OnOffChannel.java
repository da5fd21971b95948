/*
 * Shows an OFF/ON channel as half-width boolean buttons and, on each data change, selects the
 * button matching the current value.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class OnOffChannel extends DataPointChannelView {

    public OnOffChannel(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        fullWidth = false;
        super.setBooleanButtons("OFF", "ON");
    }

    @Override
    public void onDataChanged() {
        super.selectKeyButton();
    }
}
