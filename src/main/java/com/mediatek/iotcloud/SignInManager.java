/*
 * Runs the sign-in chain through one shared instance: signIn checks and stores the credentials and
 * posts the sign-in request, SignInSuccessHandler returns to onSignInSuccess, which saves the
 * session and requests user info, and onUserInfoSuccess saves that and calls registerMobile, which
 * subscribes to the flavor's push registration. The caller's two listeners are kept in fields that
 * later stages read.
 */
package com.mediatek.iotcloud;

import android.text.TextUtils;
import android.util.Patterns;

import com.android.volley.Request;
import com.mediatek.iotcloud.flavor.DefaultFlavorActions;
import com.mediatek.iotcloud.push.McsPushInstaller;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.ResponseMessage;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.exception.InvalidSessionException;
import com.mediatek.mcs.exception.SdkInstallationException;
import com.mediatek.mcs.flavor.IFlavorActions;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.net.RequestUtils;
import com.mediatek.mcs.net.SignInRequest;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;

import org.json.JSONObject;

public class SignInManager {
    private static SignInManager instance = new SignInManager();
    private final IFlavorActions flavorActions = new DefaultFlavorActions();

    protected McsResponse.SuccessListener<JSONObject> successListener;
    protected McsResponse.ErrorListener errorListener;
    protected io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    protected SignInManager() {
    }

    public static SignInManager getInstance() {
        return instance;
    }

    public void signIn(final String username, final String password,
                       final McsResponse.SuccessListener<JSONObject> successListener,
                       final McsResponse.ErrorListener errorListener) {

        // Stored before validation because validateCredentials reports through the errorListener
        // field; a newer signIn call replaces the listeners an earlier unfinished chain will later
        // use.
        this.successListener = successListener;
        this.errorListener = errorListener;

        if (validateCredentials(username, password)) {
            McsUser.getInstance().setEmail(username);
            McsUser.getInstance().setPassword(password);

            McsLog.d(String.format("RequestApi.SIGN_IN:%s", RequestApi.getSIGN_IN()));

            // getSignInParams takes no arguments; the credentials reach McsUser just above, before
            // the request is built, and sign-in errors go straight to the caller's listener after
            // parsing.
            RequestManager.sendInBackground(new SignInRequest(Request.Method.POST, RequestApi.getSIGN_IN(),
                    SignInRequest.getSignInParams(), SignInSuccessHandler.create(this), SignInErrorHandler.create(errorListener)));

        }
    }

    /**
     * The sign-in response is saved through McsUser before the user-info request, the next step of
     * the chain, is sent.
     */
    void onSignInSuccess(JSONObject response) {
        McsUser.getInstance().saveToPref(response);
        requestUserInfo();
    }

    protected void requestUserInfo() {
        RequestManager.sendInBackground(new McsJsonRequest(RequestApi.getUSER_INFO(),
                UserInfoSuccessHandler.create(this), UserInfoErrorHandler.create(this)));
    }

    void onUserInfoSuccess(JSONObject response) {
        McsUserInfo.getInstance().saveToPref(response);
        registerMobile(successListener, errorListener);
    }

    /**
     * Parses the raw error as SignInErrorHandler does, then reports it through the stored
     * errorListener.
     */
    void onUserInfoError(Exception error) {
        errorListener.onError(RequestUtils.parseVolleyError(error));
    }

    public void registerMobile(final McsResponse.SuccessListener<JSONObject> successListener,
                               final McsResponse.ErrorListener errorListener) {
        McsLog.d("requestRegisterMobile");
        // Clearing disposes any earlier registration subscription still pending, so only the
        // latest registration can report to its listeners.
        subscriptions.clear();
        subscriptions.add(
                flavorActions.registerPushNotification().subscribe(
                        RegisterMobileSuccessHandler.create(successListener, errorListener),
                        RegisterMobileErrorHandler.create(errorListener)));
    }

    // Registers the mobile for push if that is enabled, otherwise reports success right away.
    static void onRegisterMobileSuccess(McsResponse.SuccessListener successListener,
                                        McsResponse.ErrorListener errorListener) {
        if (McsPushInstaller.getInstance().isSupported()) {
            McsPushInstaller.getInstance().register(successListener, errorListener);
        } else {
            // In this branch the success listener receives a ResponseMessage built from fixed text
            // instead of a registration response.
            successListener.onSuccess(ResponseMessage.create("Sign in without register mobile"));
        }
    }

    static void onRegisterMobileError(McsResponse.ErrorListener errorListener, Throwable throwable) {
        // Only the throwable's message is carried into the new Exception.
        errorListener.onError(new Exception(throwable.getMessage()));
    }

    /**
     * Checks run in order, and the first failure reports one error and returns false: missing app
     * id or secret, blank username, a username that fails the email pattern (e.g. abc), then blank
     * password; when all pass it returns true and reports nothing.
     */
    protected boolean validateCredentials(final String username, final String password) {
        if (TextUtils.isEmpty(Mcs.MCS_APP_ID) || TextUtils.isEmpty(Mcs.MCS_APP_SECRET)) {
            errorListener.onError(new SdkInstallationException(R.string.error_install_credential_invalid));
        } else if (username.equals("")) {
            errorListener.onError(new InvalidSessionException(R.string.error_sign_in_username_blank));
        } else if (!isValidEmail(username)) {
            errorListener.onError(new InvalidSessionException(R.string.error_sign_in_email_invalid));
        } else if (password.equals("")) {
            errorListener.onError(new InvalidSessionException(R.string.error_sign_in_pwd_blank));
        } else {
            return true;
        }
        return false;
    }

    private boolean isValidEmail(CharSequence target) {
        // The whole string must match Android's EMAIL_ADDRESS pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
