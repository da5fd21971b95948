/*
 * Registers this mobile with the server, updates its registration, or unregisters it, using the
 * app key and registration id held in the fields. registerMobile sends a POST to the mobiles
 * collection for a new registration, or a PUT to one mobile's path when isUpdateRegId is set. Its
 * body is built from the current regId and appKey when the call is made, so the setters must run
 * first. The mobile id stored by McsMobile is shared state: it fills the update and delete paths,
 * is saved after a new registration, and is cleared after a successful delete.
 */
package com.mediatek.mcs.push;

import android.text.TextUtils;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.ResponseMessage;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.net.RequestUtils;
import com.mediatek.mcs.pref.McsMobile;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseMcsPushInstallation {

    protected String appKey;
    protected String regId;

    /**
     * True sends a PUT against the already stored mobile id; false sends a POST that creates a new
     * mobile.
     */
    protected boolean isUpdateRegId;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public boolean isUpdateRegId() {
        return isUpdateRegId;
    }

    public void setUpdateRegId(boolean isUpdateRegId) {
        this.isUpdateRegId = isUpdateRegId;
    }

    protected void registerMobile(final McsResponse.SuccessListener<JSONObject> successListener, final McsResponse.ErrorListener errorListener) {
        String api, action;
        int method;
        if (isUpdateRegId) {
            // PUT
            method = McsJsonRequest.Method.PUT;
            // The "{mobileId}" placeholder is filled from stored preferences, so an update depends
            // on an earlier registration having saved an id.
            api = RequestApi.getMOBILE().replace("{mobileId}", McsMobile.getInstance().getMobileId());
            action = "Update mobile";
        } else {
            // POST
            method = McsJsonRequest.Method.POST;
            api = RequestApi.getMOBILES();
            action = "Register mobile";
        }

        McsJsonRequest mcsJsonRequest = new McsJsonRequest(method, api,
                new McsRegisterMobile(regId, appKey).toString(),
                response -> {
                    // Only a new registration saves the response, because an update keeps using
                    // the mobile id that is already stored.
                    if (!isUpdateRegId) {
                        McsMobile.getInstance().saveToPref(response);
                    }

                    // Callers get only a message such as "Register mobile succeeded.", not the
                    // server's JSON response.
                    successListener.onSuccess(ResponseMessage.create(action + " succeeded."));
                },
                error -> errorListener.onError(RequestUtils.parseVolleyError(error)));

        RequestManager.sendInBackground(mcsJsonRequest);
    }

    public void requestUnRegisterMobile(String bearerToken) {
        // With no stored mobile id there is nothing to delete, so only an error is logged and no
        // request is sent.
        if (TextUtils.isEmpty(McsMobile.getInstance().getMobileId())) {
            McsLog.e("mobileId is empty, still sign out.");

        } else {
            // DELETE
            McsJsonRequest request = new McsJsonRequest(
                    McsJsonRequest.Method.DELETE,
                    RequestApi.getMOBILE().replace("{mobileId}", McsMobile.getInstance().getMobileId()),
                    response -> {
                        // Stored mobile data is cleared only after the server confirms the delete;
                        // on error it stays in place.
                        McsMobile.getInstance().clearPref();
                        McsLog.d("mobile unregistered.");
                    },
                    error -> McsLog.e("Unexpected error: " + error.toString())) {
                // Replaces whatever McsJsonRequest would send as headers with the sign-out header
                // built from the given bearer token.
                @Override
                public Map<String, String> getHeaders() {
                    return RequestUtils.getSignOutHeader(bearerToken);
                }
            };

            RequestManager.sendInBackground(request);
        }
    }
}
