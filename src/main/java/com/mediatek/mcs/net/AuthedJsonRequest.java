/*
 * Sends a JSON request with auth headers and recovers from an expired token. A 401 that reaches
 * deliverError is not passed to the caller. Instead, a SignInRequest posts the current user's
 * token to the refresh URL, the new token is saved in McsSession, and a fresh copy of this request
 * is sent with the stored method, url, headers, body and listeners. If the refresh also fails with
 * 401, the user's prefs are cleared and the process is killed; other refresh failures only show a
 * toast.
 */
package com.mediatek.mcs.net;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.R;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.AuthEntity;

import java.util.Map;

import org.json.JSONObject;

public class AuthedJsonRequest extends JsonObjectRequest {
    /**
     * Error path for the token refresh only; the caller's own errorListener is not used for it.
     */
    McsResponse.ErrorListener authTokenErrorListener = this::handleError;
    /**
     * Copies of the constructor arguments, kept so that resendRequest can rebuild an identical
     * request.
     */
    private int method;
    private String url;
    private Map<String, String> headers;
    private String requestBody;
    private McsResponse.SuccessListener<JSONObject> listener;
    private McsResponse.ErrorListener errorListener;

    public AuthedJsonRequest(int method, String url, Map<String, String> headers, String requestBody, McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        super(method, url, requestBody,
                McsRequestHelper.transformListener(listener),
                McsRequestHelper.transformErrorListener(errorListener));
        this.headers = headers;
        initRequest(method, url, headers, requestBody, listener, errorListener);
    }

    void handleError(Exception e) {
        McsLog.e(e);
        // The cast assumes the refresh reports a VolleyError.
        if (isTokenExpired((VolleyError) e)) {
            UIUtils.toast(R.string.error_token_expired);
            logMeOut();
        } else {
            UIUtils.toast(RequestUtils.parseMcsNetworkError(e));
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley asks for headers when it sends, so the stored map goes through
        // RequestUtils.putAuthHeader at that point.
        return RequestUtils.putAuthHeader(headers);
    }

    private void initRequest(int method, String url, Map<String, String> headers, String requestBody,
                             McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.requestBody = requestBody;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void deliverError(VolleyError error) {
        if (isTokenExpired(error)) {
            requestAccessToken();
        } else {
            super.deliverError(error);
        }
    }

    public boolean isTokenExpired(VolleyError error) {
        // A failure with no HTTP response never counts as an expired token.
        return error.networkResponse != null && error.networkResponse.statusCode == 401;
    }

    private void requestAccessToken() {
        SignInRequest request = new SignInRequest(
                McsJsonRequest.Method.POST, RequestApi.getREFRESH_ACCESS_TOKEN(),
                SignInRequest.getSignInParams(McsSession.getInstance().getCurrentUser().getToken()),
                this::handleAccessTokenResponse,
                authTokenErrorListener
        );
        RequestManager.sendInBackground(request);
    }

    void handleAccessTokenResponse(JSONObject response) {
        AuthEntity.AccessToken accessToken = new Gson().fromJson(response.toString(), AuthEntity.AccessToken.class);
        McsSession.getInstance().saveTokenResultsToPref(accessToken.getResults());
        resendRequest();
    }

    private void resendRequest() {
        RequestManager.sendInBackground(new AuthedJsonRequest(
                method, url, headers, requestBody, listener, errorListener
        ));
    }

    private void logMeOut() {
        McsSession.getInstance().getCurrentUser().clearPref();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
