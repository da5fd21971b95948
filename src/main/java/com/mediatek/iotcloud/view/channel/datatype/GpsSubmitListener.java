/*
 * Forwards the submit button to the GpsChannelView passed to create, whose submitGpsChannel sends
 * the three coordinate inputs in one submitDataPoint call.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.view.channel.DataPointChannelView.SubmitListener;

final class GpsSubmitListener implements SubmitListener {

    private final GpsChannelView gpsView;

    private GpsSubmitListener(GpsChannelView gpsView) {
        this.gpsView = gpsView;
    }

    static SubmitListener create(GpsChannelView gpsView) {
        return new GpsSubmitListener(gpsView);
    }

    @Override
    public void onSubmit() {
        gpsView.submitGpsChannel();
    }
}
