/*
 * Shows the FAQ page from the labs server in a web view and keeps a loading indicator up until the
 * page reports that it has finished loading.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.McsWebView;
import com.mediatek.mcs.net.RequestApi;

public class FaqActivity extends BootstrapToolbarActivity {

    @Bind(R.id.wv_faq) McsWebView wv;
    @Bind(R.id.pb_loading) View loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_faq);

        // Runs only after the layout is set, because it uses the wv and loading views from it.
        setupWebView();
    }

    private void setupWebView() {

        wv.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {

                // Swaps the indicator for the page.
                loading.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        });

        wv.loadUrl(RequestApi.getLabsServer() + "/resources/latest/faq");
    }
}
