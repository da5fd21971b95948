/*
 * Sets up a WebView at construction so pages run JavaScript, offer built-in zoom and load without
 * the cache. Console messages from the page go to the app's error log. destroy() blanks the page
 * and detaches both clients before the platform teardown runs.
 */
package com.mediatek.iotcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.exception.McsException;

public class McsWebView extends WebView {

    public McsWebView(Context context) {
        super(context);
        initSettings();
    }

    public McsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public McsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    private void initSettings() {
        clearHistory();
        clearCache(true);

        getSettings().setJavaScriptEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Every console message, whatever its level, is wrapped in an McsException and
                // logged as an error; returning true marks it as handled.
                McsLog.e(new McsException(cm.message()));
                return true;
            }
        });
    }

    @Override
    public void destroy() {
        loadUrl("about:blank");
        stopLoading();
        setWebChromeClient(null);
        setWebViewClient(null);
        super.destroy();
    }
}
