package com.mediatek.iotcloud.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;

/**
 * Lazily created singleton for the stored FCM registration ID and sender ID.
 */
public class GcmPreference {
    private static GcmPreference instance = null;
    GcmPreference() {
    }
    public static synchronized GcmPreference getInstance(){
        if(instance == null){
            instance = new GcmPreference();
        }
        return instance;
    }

    /**
     * Set when a stored value was saved under another app version. Each getRegistrationId starts
     * it again from false.
     */
    boolean isUpdateRegId = false;
    public boolean isUpdateRegId() {
        return isUpdateRegId;
    }

    public String getRegistrationId(Context context) {
        isUpdateRegId = false;
        final SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.isEmpty()) {
            McsLog.d("Registration not found.");
            return "";
        }
        // If the app version changed since saving, treat the stored value as missing
        // and flag the registration ID for update.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        // A missing version reads as MIN_VALUE, which differs from any usual version code, so such
        // a value counts as stale.
        if (registeredVersion != getAppVersion()) {
            McsLog.d("App version changed.");
            isUpdateRegId = true;
            return "";
        }
        return registrationId;
    }

    public String getSenderId(Context context) {
        final SharedPreferences prefs = getPreferences(context);
        String senderId = prefs.getString("PROPERTY_SENDER_ID", "");
        if (senderId.isEmpty()) {
            McsLog.d("Sender ID not found.");
            return "";
        }
        // If the app version changed since saving, treat the stored value as missing
        // and flag the registration ID for update.
        int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
        if (registeredVersion != getAppVersion()) {
            McsLog.d("App version changed.");
            isUpdateRegId = true;
            return "";
        }
        return senderId;
    }

    public void saveRegistration(Context context, String registrationId, String senderId) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("registration_id", registrationId);
        editor.putString("PROPERTY_SENDER_ID", senderId);
        editor.putInt("appVersion", getAppVersion());
        // One commit writes the ID, sender and version together, so the saved version always
        // belongs to the saved ID. commit blocks until the write is done.
        editor.commit();
    }

    private SharedPreferences getPreferences(Context context) {
        // The file is named after FcmRegistrar. Renaming that class starts a new, empty file and
        // loses the saved values.
        return context.getSharedPreferences(FcmRegistrar.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private int getAppVersion() {
        try {
            return Mcs.getApplicationContext().getPackageManager()
                    .getPackageInfo(Mcs.getApplicationContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 1 keeps the version comparison working when the package lookup
            // fails.
            return 1;
        }
    }

}
