/*
 * Forwards the reset button to the HexChannelView passed to create, whose resetHexChannel clears
 * the single hex input field.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class HexResetListener implements ResetListener {

    private final HexChannelView hexView;

    private HexResetListener(HexChannelView hexChannelView) {
        this.hexView = hexChannelView;
    }

    static ResetListener create(HexChannelView hexChannelView) {
        return new HexResetListener(hexChannelView);
    }

    @Override
    public void onReset() {
        hexView.resetHexChannel();
    }
}
