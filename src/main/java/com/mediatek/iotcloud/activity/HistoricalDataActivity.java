/*
 * Sets up a channel history screen from the channel and device JSON in the intent, then calls
 * initLayout and loadInitialData in that order and titles the toolbar with the channel id. Each
 * start refreshes the channel data and registers sockets. Pause, resume and destroy are passed on
 * to every video streaming web view in the inherited webViews list.
 */
package com.mediatek.iotcloud.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.player.VideoStreamingWebView;
import com.mediatek.iotcloud.view.widget.QueryHistoryDialog;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

/**
 * Base for channel history screens. Subclasses supply the views, the gallery and the range
 * loading, and the calendar menu drives loadByTimeRange.
 */
public abstract class HistoricalDataActivity extends BaseChannelActivity {

    /**
     * This is the application context, not the activity, so it outlives this screen.
     */
    protected Context mContext;
    protected McsDataChannel channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this comes before
        // super.onCreate; Android throws if the feature is requested later.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);

        this.mContext = getApplicationContext();
        DataChannelEntity entity = new Gson().fromJson(this.getIntent().getStringExtra("channelEntity"), DataChannelEntity.class);
        // deviceInfo is inherited and is set before initLayout runs, so subclasses can read it
        // there.
        this.deviceInfo = new Gson().fromJson(this.getIntent().getStringExtra("deviceInfo"), DeviceInfoEntity.class);
        this.channel = new McsDataChannel(this.deviceInfo, entity);

        initLayout();
        loadInitialData();
        setToolbarTitle(channel.getChannelId());
    }

    @Override
    protected void onStart()
    {
        // refreshChannelData and registerSockets run on every start, including the first one after
        // onCreate.
        super.onStart();
        refreshChannelData();
        registerSockets();
    }

    @Override
    protected void onPause() {
        super.onPause();

        for(VideoStreamingWebView webView : webViews)
            webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for(VideoStreamingWebView webView : webViews)
            webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        for(VideoStreamingWebView webView : webViews)
            webView.onDestroy();
    }

    protected abstract void initLayout();
    protected abstract void loadInitialData();
    protected abstract void loadByTimeRange(long starting, long ending);

    @Override
    public boolean isSingleColumnOnly()
    {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_historical_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_calendar:
                // The chosen range goes straight to the subclass's loadByTimeRange and is not
                // stored here.
                QueryHistoryDialog dialog = new QueryHistoryDialog(this,
                    (starting, ending) -> loadByTimeRange(starting, ending));
                dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }
}
