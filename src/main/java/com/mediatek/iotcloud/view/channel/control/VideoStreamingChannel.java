/*
 * Shows a full-width web view playing a channel's video stream. The stream URL is built once, when
 * the views are created, from a template whose placeholders are filled with the channel's ids and
 * key. Data changes do nothing.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.player.VideoStreamingWebView;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.net.RequestApi;

public class VideoStreamingChannel extends DataPointChannelView {

    private VideoStreamingWebView webView;

    public VideoStreamingWebView getWebView() {
        return webView;
    }

    public VideoStreamingChannel(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        fullWidth = true;
        inflateLayout(R.layout.layout_video_streaming_player);
        loadStream();
    }

    private void loadStream() {
        // Each named placeholder is replaced wherever it occurs, and the player height is always
        // 240.
        String url = RequestApi.getVIDEO_STREAMING()
                .replace("{deviceId}", channel.getDeviceId())
                .replace("{devicekey}", channel.getDeviceKey())
                .replace("{datachannelId}", channel.getDataChannelEntity().getDataChnId())
                .replace("{height}", "240");
        webView = (VideoStreamingWebView) findChildView(R.id.video_streaming_player);
        webView.loadUrl(url);
    }

    @Override
    public void onDataChanged() {

    }
}
