/*
 * Signs the user in through the labs web login. The authorize page is shown in a web view, and
 * AuthLabsWebViewClient watches page loads for a token cookie, runs push registration, then hands
 * the token to requestAccessToken for a POSTed sign-in. onLoginSuccess stores the token results,
 * optionally registers the device for push, and moves to the devices screen. showLoading and
 * showWebPage swap the spinner and web view, and the tokenRequested flag, shared with the client,
 * keeps the token exchange to one run per activity.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.flavor.DefaultFlavorActions;
import com.mediatek.iotcloud.push.McsPushInstaller;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.iotcloud.view.McsWebView;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.AuthEntity;
import com.mediatek.mcs.flavor.IFlavorActions;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.net.SignInRequest;

import org.json.JSONObject;

public class AuthLabsActivity extends BootstrapToolbarActivity {

    @Bind(R.id.wv_auth_labs)
    McsWebView wv;
    @Bind(R.id.pb_loading)
    View loading;
    /**
     * Built once at construction from the labs and OAuth server bases, e.g.
     * <labs>/oauth/authorize?client_id=<id>&redirect_uri=<oauth>/labs/callback&response_type=code;
     * Mcs.getApplicationContext() must already be available when this activity is created.
     */
    final String authUrl = RequestApi.getLabsServer() +
            "/oauth/authorize?client_id=" +
            Mcs.getApplicationContext().getString(R.string.labs_client_id) +
            "&redirect_uri=" +
            RequestApi.getOauthServer() +
            "/labs/callback&response_type=code";
    final IFlavorActions flavorActions = new DefaultFlavorActions();
    /**
     * Set by the web view client the first time it sees a token cookie and never cleared here, so
     * later page loads, including a refresh, do not start a second exchange.
     */
    boolean tokenRequested;
    /**
     * Built with this activity so the client can reach its flag, dialogs and subscriptions.
     */
    WebViewClient webViewClient = new AuthLabsWebViewClient(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_labs);
        // The spinner covers the web view until the first page finishes or fails.
        showLoading();
        loadAuthPage();
    }

    private void loadAuthPage() {
        wv.clearFormData();
        wv.clearView();
        // Cookies are wiped before loading so a token left from an earlier session is not picked
        // up on the first page start.
        CookieManager.getInstance().removeAllCookie();
        wv.setWebViewClient(webViewClient);
        McsLog.d("AUTH_LABS_URL2:" + authUrl);
        wv.loadUrl(authUrl);
    }

    final void requestAccessToken(String token) {
        McsLog.d("requestAccessToken");
        // method 1: POST
        RequestManager.sendInBackground(new SignInRequest(Request.Method.POST,
                RequestApi.getREFRESH_ACCESS_TOKEN(), SignInRequest.getSignInParams(token),
                AuthLabsResultListener.create(AuthLabsActivity.this)
        ));
    }

    void onLoginSuccess(JSONObject response) {
        // The JSON is parsed into AuthEntity.AccessToken and only its results are saved.
        McsSession.getInstance().saveTokenResultsToPref(
                new Gson().fromJson(response.toString(), AuthEntity.AccessToken.class).getResults());

        McsLog.d("requestRegisterMobile:");
        // Push registration is skipped when McsPushInstaller reports no support; navigation to the
        // devices screen happens either way.
        if (McsPushInstaller.getInstance().isSupported()) {
            McsPushInstaller.getInstance().register(
                    AuthLabsRegisterMobileListener.getInstance(),
                    AuthLabsErrorListener.getInstance());
        }

        McsSession.getInstance().setSuccessListener(null);
        McsSession.getInstance().setErrorListener(null);

        AppHelper.startActivityOptionallyFinish(DevicesActivity.class, true);
        finish();
    }

    /**
     * Push registration outcomes are only logged.
     */
    static void onRegisterMobileResponse(JSONObject response) {
        McsLog.d("requestRegisterMobile response:" + response.toString());
    }

    static void onRegisterMobileError(Exception e) {
        McsLog.e("requestRegisterMobile error:" + e.getMessage());
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        wv.setVisibility(View.GONE);
    }

    /**
     * Package-private so the web view client can reveal the page once loading ends or fails.
     */
    final void showWebPage() {
        loading.setVisibility(View.GONE);
        wv.setVisibility(View.VISIBLE);
    }

    private void clearWebSession() {
        wv.clearCache(true);
        wv.clearView();
        wv.clearFormData();
        wv.clearHistory();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                showLoading();
                // A refresh also clears cache and history, then reloads the same authorize URL
                // from scratch.
                clearWebSession();
                wv.loadUrl(authUrl);
                break;
        }
        // The selection still goes to the superclass, so toolbar handling there also runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_auth_labs, menu);
        return true;
    }
}
