/*
 * Wraps a McsWebView and a progress bar inflated from one layout. A WebViewClient swaps the
 * progress bar for the web view once a page finishes loading or a load error is reported, so a
 * failure does not leave only the spinner showing. onPause, onResume and onDestroy pass the host's
 * lifecycle on to the web view, and loadUrl starts a load.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.McsWebView;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.exception.McsNetworkException;

/**
 * WebView container of video streaming.
 */
public class VideoStreamingWebView extends RelativeLayout {
    @Bind(R.id.wv_video_streaming)
    McsWebView webView;

    @Bind(R.id.pb_video_streaming)
    ProgressBar progressBar;

    public VideoStreamingWebView(Context context) {
        super(context);
        initView();
    }

    public VideoStreamingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoStreamingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Binding must run before the settings and client below are set, since webView is null
        // until then.
        ButterKnife.bind(inflate(getContext(),
                R.layout.channel_widget_video_streaming_webview, this));

        // Disable built-in zoom controls.
        webView.getSettings().setBuiltInZoomControls(false);

        // Show the web view once the page has loaded or failed to load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError webError) {
                // Logs the error as a network exception and still reveals the view. This callback
                // can also fire for sub-resources, so a failed resource can show the view before
                // the page finishes.
                super.onReceivedError(view, request, webError);
                McsLog.e(new McsNetworkException(webError.toString()));
                showWebView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                McsLog.d(url + " loaded.");
                showWebView();
            }
        });
    }

    public void onPause() {
        webView.onPause();
        // pauseTimers acts on all web views in the process, not only this one.
        webView.pauseTimers();
    }

    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    public void onDestroy() {
        webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    void showWebView() {
        progressBar.setVisibility(GONE);
        webView.setVisibility(VISIBLE);
    }
}
