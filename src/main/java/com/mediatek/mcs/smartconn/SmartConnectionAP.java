/*
 * Keeps the SSID, password and remember flag of the access point in one process-wide instance
 * backed by the default shared preferences. Setters change memory only; savePref writes all three
 * fields in one editor commit, and clearPref resets them to "" and false before saving, so the
 * stored entries become empty rather than absent.
 */
package com.mediatek.mcs.smartconn;

import android.content.SharedPreferences;

import com.mediatek.mcs.pref.McsPreferences;

/**
 * The Wi-Fi access point that smart connection hands to the boards, kept in prefs.
 */
public final class SmartConnectionAP implements McsPreferences {

    private static SmartConnectionAP INSTANCE = new SmartConnectionAP();

    /**
     * These keys name the stored entries; changing one leaves values already saved under the old
     * key unread.
     */
    final String AP_SSID = "AP_SSID";
    final String AP_PASSWORD = "AP_PASSWORD";
    final String AP_REMEMBER = "AP_REMEMBER";
    private String ssid;
    private String password;
    private boolean rememberAP;

    /**
     * Fields load from pref once, when the class initializes. A missing key gives "" or false.
     */
    private SmartConnectionAP() {
        ssid = pref.getString(AP_SSID, "");
        password = pref.getString(AP_PASSWORD, "");
        rememberAP = pref.getBoolean(AP_REMEMBER, false);
    }

    public static SmartConnectionAP getInstance() {
        return INSTANCE;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberAP() {
        return rememberAP;
    }

    public void setRememberAP(boolean rememberAP) {
        this.rememberAP = rememberAP;
    }

    @Override
    public void clearPref() {
        ssid = "";
        password = "";
        rememberAP = false;
        savePref();
    }

    @Override
    public void savePref() {
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(AP_SSID, ssid);
        editor.putString(AP_PASSWORD, password);
        editor.putBoolean(AP_REMEMBER, rememberAP);
        // commit writes synchronously on the calling thread and returns whether it succeeded; that
        // result is ignored here.
        editor.commit();
    }
}
