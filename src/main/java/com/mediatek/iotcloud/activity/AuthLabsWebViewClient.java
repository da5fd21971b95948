/*
 * Watches the labs login pages for a token cookie. On the first page start that carries one, it
 * shows a progress dialog, runs push registration off the main thread, and then passes the token
 * on through the activity. Page finish and load errors reveal the web view.
 */
package com.mediatek.iotcloud.activity;

import android.graphics.Bitmap;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.UIUtils;

class AuthLabsWebViewClient extends WebViewClient {
        final  AuthLabsActivity activity;

        AuthLabsWebViewClient(AuthLabsActivity activity){
            this.activity = activity;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            McsLog.d("onPageStarted url:" + url);
            final CookieManager cookieManager = CookieManager.getInstance();
            final String cookie = cookieManager.getCookie(url);
            try {
                // Takes the text after the first "token=" up to the next ";", e.g. "a=1;
                // token=abc; b=2" gives "abc"; a null cookie, or one without "token=", throws and
                // lands in the catch.
                String token = cookie.split("token=")[1].split(";")[0];
                if (!activity.tokenRequested) {
                    activity.tokenRequested = true;
                    activity.showProgressDialog(activity, R.string.dialog_title_auth);
                    // Added to the activity's subscriptions so it is cleared in
                    // BaseActivity.onDestroy; the doFinally task runs after both success and
                    // error.
                    activity.subscriptions.add(activity.flavorActions.registerPushNotification()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doFinally(AuthLabsStopLoadingTask.create(this))
                            .subscribe(AuthLabsTokenTask.create(this, token), AuthLabsPushErrorConsumer.getInstance()));
                }
            } catch (Exception e) {
                McsLog.e("token not in cookies!");
                // The superclass callback runs only when no token is found.
                super.onPageStarted(view, url, favicon);
            }
        }

        void stopPageLoading() {
            activity.stopLoading();
        }

        void requestAccessToken(String token){
            activity.requestAccessToken(token);
        }

        static void onRegisterPushError(Throwable e) {
            // A null message falls back to "Unexpected Error" so the toast always has text.
            final String errorMsg = e.getMessage() == null ? "Unexpected Error" : e.getMessage();
            UIUtils.toast(errorMsg);
            McsLog.d(errorMsg);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            activity.showWebPage();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
             activity.showWebPage();
            // The page is shown even on error, and the code and description are toasted as
            // "code:description".
            UIUtils.toast(errorCode + ":" + description);
        }
    }
