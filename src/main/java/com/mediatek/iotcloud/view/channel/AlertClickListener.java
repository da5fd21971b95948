/*
 * Click listener that hands a tap on an alert icon back to the ChannelView that created it,
 * together with the alert it was built for.
 */
package com.mediatek.iotcloud.view.channel;

import android.view.View;

import com.mediatek.mcs.entity.api.DeviceInfoEntity;

final class AlertClickListener implements View.OnClickListener {

    private final ChannelView channelView;
    private final DeviceInfoEntity.Alert alert;

    private AlertClickListener(ChannelView channelView, DeviceInfoEntity.Alert alert) {
        this.channelView = channelView;
        this.alert = alert;
    }

    public static View.OnClickListener create(ChannelView channelView, DeviceInfoEntity.Alert alert) {
        return new AlertClickListener(channelView, alert);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along too, though ChannelView.onAlertClick uses only the
        // alert.
        channelView.onAlertClick(alert, view);
    }
}
