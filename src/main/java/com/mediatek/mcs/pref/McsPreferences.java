package com.mediatek.mcs.pref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;

/**
 * Values kept in the app's default shared preferences. The handle is taken from the Mcs
 * application context when a class first reads it, so Mcs.initialize must run before.
 */
public interface McsPreferences {

    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(Mcs.getApplicationContext());
    Gson gson = new Gson();

    void clearPref();

    void savePref();
}
