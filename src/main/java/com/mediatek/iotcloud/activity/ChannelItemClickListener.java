/*
 * Implements ChannelView's history-click callback for one McsDataChannel: a click passes that
 * channel and the clicked view to BaseChannelActivity.openChannelDetail.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

final class ChannelItemClickListener implements ChannelView.HistoryClickListener {

    private final BaseChannelActivity activity;
    private final McsDataChannel channel;

    private ChannelItemClickListener(BaseChannelActivity activity, McsDataChannel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    /**
     * Create one listener per channel; the final field means the channel cannot be swapped later.
     */
    public static ChannelView.HistoryClickListener create(BaseChannelActivity activity, McsDataChannel channel) {
        return new ChannelItemClickListener(activity, channel);
    }

    @Override
    public void onClick(View v) {
        activity.openChannelDetail(channel, v);
    }
}
