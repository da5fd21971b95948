/*
 * Shows a channel's historical data as a graph page loaded into a web view, with a loading panel
 * that is hidden once that page finishes or fails. The initial load adds the channel and then
 * loads a URL built from the channel's category, device id, device key and channel id. A
 * time-range reload appends a time query to the same URL. The finish and error callbacks both go
 * through onPageLoaded, so the loading panel is dismissed whether the page loads or fails.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.ChannelFactory;
import com.mediatek.iotcloud.view.McsWebView;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.net.RequestApi;

import java.util.HashMap;

public class HistoricalGraphActivity extends HistoricalDataActivity {

    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.webview)
    McsWebView mWebView;
    @Bind(R.id.layout_graph_wrapper)
    RelativeLayout mLayoutGraphWrapper;
    @Bind(R.id.pb_loading)
    LinearLayout mLayoutLoading;

    @Override
    protected void initLayout() {
        // The layout must contain the scrollView, webview, layout_graph_wrapper and pb_loading ids
        // that the binder requires.
        setContentView(R.layout.activity_historical_data);
    }

    /**
     * initWebView builds the graph URL from channel fields, so addChannel runs first.
     */
    @Override
    protected void loadInitialData() {
        addChannel(channel);
        initWebView();
    }

    private void initWebView() {
        // The client is set before loadUrl so that the finish and error callbacks of this first
        // load reach it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An error also reveals the web view and hides the loading panel, then toasts the
                // error code, a colon and the description.
                onPageLoaded();
                UIUtils.toast(errorCode + ":" + description);
            }
        });
        String url = buildGraphUrl();
        // An empty header map is passed, so no extra request headers are added.
        HashMap<String, String> headers = new HashMap<>();
        mWebView.loadUrl(url, headers);
    }

    @Override
    protected void loadByTimeRange(long startTime, long endTime) {
        String queryTime = RequestApi.getURL_QUERY_BY_TIME(Long.toString(startTime), Long.toString(endTime));
        // The loading panel is not shown again here; the client set in initWebView still handles
        // the finish, which scrolls back to the top.
        mWebView.loadUrl(buildGraphUrl() + queryTime);
    }

    private void onPageLoaded() {
        mLayoutLoading.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        // Scrolls back to the top-left so the newly shown graph is in view.
        mScrollView.smoothScrollTo(0, 0);
    }

    /*
     * Builds the URL of the historical graph page for the current channel.
     */
    private String buildGraphUrl() {

        // The category is passed as its decimal string, for example 3 becomes "3".
        int channelCategory = ChannelFactory.getChannelCategory(channel.getDataChannelEntity());
        return RequestApi.getHISTORICAL_GRAPH(Integer.toString(channelCategory),
                channel.getDeviceId(), channel.getDeviceKey(), channel.getChannelId());

    }

}
