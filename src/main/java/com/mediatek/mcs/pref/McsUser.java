/*
 * Holds the signed-in user's email, password, tokens and remember-me flag in a singleton mirrored
 * in the McsPreferences shared preferences. Fields are read once at class initialisation. Setters
 * change memory only, and savePref writes all five fields together, so call it after any setter
 * for the change to survive a restart. saveToPref maps an auth JSON response to AuthEntity.Token
 * and replaces the token and access token, leaving email, password and remember-me as they were.
 */
package com.mediatek.mcs.pref;

import android.content.SharedPreferences;

import com.mediatek.mcs.entity.AuthEntity;

import org.json.JSONObject;

public final class McsUser implements McsPreferences {

    private static McsUser INSTANCE = new McsUser();
    /**
     * Preference keys; renaming one leaves values saved under the old name unread.
     */
    final String USER_EMAIL = "USER_EMAIL";
    final String USER_PASSWORD = "USER_PASSWORD";
    final String USER_TOKEN = "USER_TOKEN";
    final String USER_ACCESS_TOKEN = "USER_ACCESS_TOKEN";
    final String USER_REMEMBER_ME = "USER_REMEMBER_ME";
    private String email;
    private String password;
    private String token;
    private String accessToken;
    private boolean isRememberMe;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isRememberMe() {
        return isRememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        isRememberMe = rememberMe;
    }

    private McsUser() {
        email = pref.getString(USER_EMAIL, "");
        password = pref.getString(USER_PASSWORD, "");
        token = pref.getString(USER_TOKEN, "");
        accessToken = pref.getString(USER_ACCESS_TOKEN, "");
        isRememberMe = pref.getBoolean(USER_REMEMBER_ME, false);
    }

    public static McsUser getInstance() {
        return INSTANCE;
    }

    @Override
    public void clearPref() {
        // Resets to the same defaults the constructor uses for missing keys, so a cleared user
        // reloads as on a first launch.
        email = "";
        password = "";
        isRememberMe = false;
        token = "";
        accessToken = "";
        savePref();
    }

    @Override
    public void savePref() {
        SharedPreferences.Editor editor = pref.edit();

        editor.putString(USER_EMAIL, email);
        editor.putString(USER_PASSWORD, password);
        editor.putString(USER_TOKEN, token);
        editor.putString(USER_ACCESS_TOKEN, accessToken);
        editor.putBoolean(USER_REMEMBER_ME, isRememberMe);
        // commit writes synchronously and blocks the caller until the values are stored.
        editor.commit();
    }

    public void saveToPref(JSONObject response) {
        saveUser(gson.fromJson(response.toString(), AuthEntity.Token.class));
    }

    private void saveUser(AuthEntity.Token authEntity) {
        setToken(authEntity.getToken());
        setAccessToken(authEntity.getAccessToken());
        savePref();
    }
}
