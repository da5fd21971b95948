/*
 * Builds a device's channel screen: each McsDataChannel goes through ChannelFactory into a view,
 * and the channel and its view are stored in two maps under the same channel id. The view is then
 * placed in channelContainer, either on its own row or paired with a neighbour in a two-slot
 * horizontal row. Incoming DataPointEvent and AlertEvent objects are routed by channel id to the
 * matching view. registerSockets must run after the channels are added, because it walks the
 * channels map. onStop unregisters the sockets and the EventBus subscription that onStart set up.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.ChannelFactory;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.control.VideoStreamingChannel;
import com.mediatek.iotcloud.view.channel.widget.player.VideoStreamingWebView;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.event.AlertEvent;
import com.mediatek.mcs.event.DataPointEvent;
import com.mediatek.mcs.socket.BaseSocketManager;
import com.mediatek.mcs.socket.ChannelAlertSocket;
import com.mediatek.mcs.socket.ChannelDataSocket;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseChannelActivity extends BootstrapToolbarActivity {

    @Bind(R.id.controllers)
    protected LinearLayout channelContainer;

    protected DeviceInfoEntity deviceInfo = null;

    /**
     * Both maps are keyed by channel id and are filled together in addChannel, so an event's
     * channelId finds a channel and its view.
     */
    protected HashMap<String, McsDataChannel>        channels        = new HashMap<String, McsDataChannel>();
    protected HashMap<String, DataPointChannelView> channelViews   = new HashMap<String,DataPointChannelView>();
    protected List<VideoStreamingWebView>           webViews        = new ArrayList<VideoStreamingWebView>();

    /**
     * One socket manager carries data updates and the other carries alerts; each channel registers
     * its own listener with each.
     */
    protected BaseSocketManager alertSocket = new ChannelAlertSocket();
    protected BaseSocketManager dataSocket  = new ChannelDataSocket();


    /**
     * pairRow is the half-filled horizontal row waiting for a second view; pairCount is 1 while
     * that row holds a pad in its second slot and 0 otherwise.
     */
    protected LinearLayout pairRow;
    protected int          pairCount;

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any half-filled row left from an earlier start, so views added after a restart
        // never join a stale row.
        resetPairing();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        unregisterSockets();
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @SuppressWarnings(value = "unused")
    public void onEvent(DataPointEvent event) {
        // An event for an id with no view is only logged, for example one that arrives before the
        // device's channels have been added.
        DataPointChannelView channelView = channelViews.get(event.channelId);
        if (channelView != null) {
            channelView.updateChannel(channels.get(event.channelId));
        } else {
            McsLog.d("Not in channelViewMap @DataPointEvent" + event.channelId);
        }
    }

    @SuppressWarnings(value = "unused")
    public void onEvent(AlertEvent event) {
        DataPointChannelView channelView = channelViews.get(event.channelId);
        if (channelView != null) {
            channelView.updateAlert(channels.get(event.channelId));
        } else {
            McsLog.d("Not in channelViewMap @AlertEvent" + event.channelId);
        }
    }

    public void registerSockets() {
        // Type 16 channels are skipped both here and in unregisterSockets, so registration and
        // removal stay symmetric.
        for (McsDataChannel channel : channels.values()) {
            // 16: video streaming channel, not served by the sockets
            if (channel.getChannelType() != 16) {
                dataSocket.register(channel, channel.getMcsSocketListener());
                alertSocket.register(channel, channel.getChannelAlertSocketListener());
            }
        }
    }

    public void unregisterSockets() {
        for (McsDataChannel channel : channels.values()) {
            if (channel.getChannelType() != 16) {
                dataSocket.unregister(channel, channel.getMcsSocketListener());
                alertSocket.unregister(channel, channel.getChannelAlertSocketListener());
            }
        }
    }

    public void refreshChannelData() {
        for (McsDataChannel channel : channels.values()) {
            // Re-applies each channel's stored data point and alert through its own setters, for
            // every channel currently in the map.
            channel.setDataPointEntity(channel.getDataPointEntity());
            channel.setChannelAlert(channel.getAlert());
        }
    }

    protected void addChannel(McsDataChannel channel) {

        // In single-column-only mode no item click listener is passed, so the channel has no
        // detail-page handler.
        DataPointChannelView channelView = ChannelFactory.createChannel(channel, isSingleColumnOnly() ? null :
            ChannelItemClickListener.create(this, channel));

        // When the factory returns null, the channel is dropped: it is not stored, not shown and
        // not registered with the sockets.
        if (channelView != null) {
            channels.put(channel.getChannelId(), channel);
            channelViews.put(channel.getChannelId(), channelView);
            attachChannelView(channelView);

            if (isSingleColumnOnly()) {
                channelView.enableSingleColumnMode();
            }

            channelView.initView();
            bindFullscreenButton(channelView, channel.getDataChannelEntity());

            // The factory is expected to return a VideoStreamingChannel for type 16, so the cast
            // holds; its web view is kept in webViews.
            if (channel.getChannelType() == 16) {
                webViews.add(((VideoStreamingChannel) channelView).getWebView());
            }
        }
    }

    //open channel detail page
    void openChannelDetail(McsDataChannel channel, View view) {

        Class targetClass;
        // Type 15 opens the gallery, type 6 opens the map history, and every other type opens the
        // graph history.
        if (channel.getChannelType() == 15) {
            targetClass = GalleryActivity.class;
        } else if(channel.getChannelType() == 6) {
            targetClass = HistoricalMapActivity.class;
        } else {
            targetClass = HistoricalGraphActivity.class;
        }

        Intent intent;
        intent = new Intent(this, targetClass);
        // The device and the channel are passed as JSON strings; the target activity reads them
        // under these two keys.
        intent.putExtra("deviceInfo", JsonUtils.toJson(deviceInfo));
        intent.putExtra("channelEntity", JsonUtils.toJson(channel.getDataChannelEntity()));
        startActivity(intent);
    }

    //set full screen button of the channel view
    void bindFullscreenButton(DataPointChannelView channelView, DataChannelEntity channelEntity) {
        View fullscreenButton = channelView.getView().findViewById(R.id.show_fullscreen);
        // Only channel layouts that contain a show_fullscreen view get the listener; other
        // channels are left untouched.
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(ChannelFullscreenClickListener.create(this, channelEntity));
        }
    }

    //open full screen video streaming page
    void openFullscreen(DataChannelEntity channelEntity, View view) {
        Intent intent = new Intent(this, VideoStreamingFullscreenActivity.class);
        intent.putExtra("deviceInfo", JsonUtils.toJson(deviceInfo));
        intent.putExtra("channelEntity", JsonUtils.toJson(channelEntity));
        startActivity(intent);
    }

    /**
     * Override this method to control how the view is added
     */
    public void attachChannelView(DataPointChannelView channelView) {

        // A view that wants full width, or a single-column layout, always takes a whole row.
        boolean singleColumn = channelView.isFullWidth() || isSingleColumnLayout();

        if (singleColumn) {
            // Dropping the current pair means the next half-width view starts a fresh row instead
            // of filling a slot above this one.
            resetPairing();
            channelContainer.addView(channelView.getView());
        } else {
            pairView(channelView.getView());
            // Trace for views A and B: A creates the row [A, pad], which is appended. For B,
            // pairView removes the row, replaces the pad with B, and this line appends the row
            // again as [A, B], back at the end.
            channelContainer.addView(pairRow);
        }
    }

    public boolean isSingleColumnLayout() {
        // By default this follows isSingleColumnOnly, which returns false here, so views are
        // paired two per row.
        return isSingleColumnOnly();
    }

    public boolean isSingleColumnOnly() {
        return false;
    }

    /////
    ///// Single line / multiple line
    /////

    private void pairView(View v) {

        // Each child has weight 1 in a row of weight 2, so the two slots split the width equally.
        v.setLayoutParams(new LinearLayout.LayoutParams
            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        if (pairCount == 0) {
            pairRow = new LinearLayout(this);
            pairRow.setOrientation(LinearLayout.HORIZONTAL);
            pairRow.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
            pairRow.addView(v);

            // pad empty space
            LinearLayout pad = new LinearLayout(this);
            pad.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pairRow.addView(pad);
            pairCount++;
        } else {
            // The row is detached here because attachChannelView adds it again right after this
            // method returns.
            channelContainer.removeView(pairRow);
            // replace the pad with the second view
            pairRow.removeViewAt(1);
            pairRow.addView(v);
            pairCount = 0;
        }
    }

    private void resetPairing() {
        pairRow = null;
        pairCount = 0;
    }
}
