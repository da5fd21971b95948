/*
 * Forwards the reset button to the GpsChannelView passed to create, whose resetGpsChannel clears
 * all three coordinate inputs.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.ResetListener;

final class GpsResetListener implements ResetListener {

    private final GpsChannelView gpsView;

    private GpsResetListener(GpsChannelView gpsView) {
        this.gpsView = gpsView;
    }

    static ResetListener create(GpsChannelView gpsView) {
        return new GpsResetListener(gpsView);
    }

    @Override
    public void onReset() {
        gpsView.resetGpsChannel();
    }
}
