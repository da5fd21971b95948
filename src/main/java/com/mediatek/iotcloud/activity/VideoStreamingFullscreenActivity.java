/*
 * Plays one video data channel full screen in a web view. The channel and device info arrive as
 * JSON strings in the "channelEntity" and "deviceInfo" intent extras and are combined into a data
 * channel, whose id becomes the toolbar title. Its device id, device key and data channel id, plus
 * the screen height, fill the placeholders of the streaming URL template that the player loads.
 * Pause and resume are passed on to the player.
 */
package com.mediatek.iotcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.player.VideoStreamingWebView;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.net.RequestApi;

public class VideoStreamingFullscreenActivity extends BootstrapToolbarActivity {

    protected Context mContext;
    protected McsDataChannel dataChannel;
    protected DeviceInfoEntity deviceInfo;

    private VideoStreamingWebView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video_streaming);
        mContext = getApplicationContext();

        final DataChannelEntity entity = new Gson().fromJson(getIntent().getStringExtra("channelEntity"),
                DataChannelEntity.class);
        deviceInfo = new Gson().fromJson(getIntent().getStringExtra("deviceInfo"),
                DeviceInfoEntity.class);
        dataChannel = new McsDataChannel(deviceInfo, entity);
        setToolbarTitle(dataChannel.getChannelId());

        // Each placeholder is replaced by its exact text as written in the template, so the casing
        // of names such as {devicekey} must match it.
        String webRtc_url = RequestApi.getVIDEO_STREAMING()
                .replace("{deviceId}", dataChannel.getDeviceId())
                .replace("{devicekey}", dataChannel.getDeviceKey())
                .replace("{datachannelId}", dataChannel.getDataChannelEntity().getDataChnId())
                .replace("{height}", getHeightParam());

        playerView = (VideoStreamingWebView) findViewById(R.id.video_streaming_player);
        playerView.loadUrl(webRtc_url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // playerView is assigned in onCreate, so it is set before any pause or resume reaches it.
        playerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playerView.onResume();
    }

    private String getHeightParam() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Gives the height in density-independent pixels; for example, 1920 pixels at density 3.0
        // yields "640.0".
        return Float.toString(metrics.heightPixels/metrics.density);
    }
}
