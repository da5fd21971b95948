/*
 * Keeps the mobile ID in a process-wide singleton backed by the shared preferences from
 * McsPreferences, and loads it once when the class is initialised. setMobileId changes only memory
 * until savePref commits it. saveToPref maps a JSON response to McsMobileEntity and stores its ID.
 */
package com.mediatek.mcs.pref;

import android.content.SharedPreferences;

import com.mediatek.mcs.entity.McsMobileEntity;

import org.json.JSONObject;

public final class McsMobile implements McsPreferences {

    private static McsMobile INSTANCE = new McsMobile();

    final String USER_INFO_MOBILE_ID = "USER_INFO_MOBILE_ID";
    private String mobileId;


    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    private McsMobile() {
        mobileId = pref.getString(USER_INFO_MOBILE_ID, "");
    }

    public static McsMobile getInstance() {
        return INSTANCE;
    }

    @Override
    public void clearPref() {
        mobileId = "";
        savePref();
    }

    @Override
    public void savePref() {
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(USER_INFO_MOBILE_ID, mobileId);
        editor.commit();
    }

    public void saveToPref(JSONObject response) {
        saveUserMobile(gson.fromJson(response.toString(), McsMobileEntity.class));
    }

    private void saveUserMobile(McsMobileEntity mobileEntity) {
        // An empty ID leaves the stored one untouched; a null entity or ID throws
        // NullPointerException.
        if (!mobileEntity.getMobileId().isEmpty()) {
            setMobileId(mobileEntity.getMobileId());
            savePref();
        }
    }
}
