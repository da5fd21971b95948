/*
 * Forwards the submit button to the HexChannelView passed to create, whose submitHexChannel sends
 * the hex input's text as one data point.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class HexSubmitListener implements SubmitListener {

    private final HexChannelView hexView;

    private HexSubmitListener(HexChannelView hexChannelView) {
        this.hexView = hexChannelView;
    }

    static SubmitListener create(HexChannelView hexChannelView) {
        return new HexSubmitListener(hexChannelView);
    }

    @Override
    public void onSubmit() {
        hexView.submitHexChannel();
    }
}
