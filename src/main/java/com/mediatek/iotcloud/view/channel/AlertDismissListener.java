/*
 * Adapts the AlertDismissDialog dismiss callback to the owning ChannelView, which reacts by
 * sending the dismiss-alert request for its current channel.
 */
package com.mediatek.iotcloud.view.channel;

import com.mediatek.iotcloud.view.widget.AlertDismissDialog;

final class AlertDismissListener implements AlertDismissDialog.DismissListener {

    private final ChannelView channelView;

    private AlertDismissListener(ChannelView channelView) {
        this.channelView = channelView;
    }

    public static AlertDismissDialog.DismissListener create(ChannelView channelView) {
        return new AlertDismissListener(channelView);
    }

    @Override
    public void onDismiss() {
        channelView.onAlertDismissed();
    }
}
