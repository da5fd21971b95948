/*
 * Caches the user's ID, nickname and image URL in a singleton persisted in the McsPreferences
 * shared preferences. Values load once at class initialisation, with empty strings for missing
 * keys. Setters change memory only until savePref commits all three fields. saveToPref maps a JSON
 * response to McsUserInfoEntity and overwrites every field with whatever the entity's getters
 * return.
 */
package com.mediatek.mcs.pref;

import android.content.SharedPreferences;

import com.mediatek.mcs.entity.McsUserInfoEntity;

import org.json.JSONObject;

public final class McsUserInfo implements McsPreferences {

    private static McsUserInfo INSTANCE = new McsUserInfo();

    final String USER_ID = "USER_ID";
    final String USER_INFO_NICKNAME = "USER_INFO_NICKNAME";
    final String USER_INFO_IMAGE_URL = "USER_INFO_IMAGE_URL";
    private String userId;
    private String nickname;
    private String userImageURL;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    private McsUserInfo() {
        userId = pref.getString(USER_ID, "");
        nickname = pref.getString(USER_INFO_NICKNAME, "");
        userImageURL = pref.getString(USER_INFO_IMAGE_URL, "");
    }

    public static McsUserInfo getInstance() {
        return INSTANCE;
    }

    @Override
    public void clearPref() {
        // Same empty defaults the constructor uses, so cleared info reloads identically.
        userId = "";
        nickname = "";
        userImageURL = "";
        savePref();
    }

    @Override
    public void savePref() {
        SharedPreferences.Editor editor = pref.edit();

        // On Android, putString with a null value removes the key, so a null field reloads as an
        // empty string.
        editor.putString(USER_ID, userId);
        editor.putString(USER_INFO_NICKNAME, nickname);
        editor.putString(USER_INFO_IMAGE_URL, userImageURL);
        editor.commit();
    }

    public void saveToPref(JSONObject response) {
        saveUserInfo(gson.fromJson(response.toString(), McsUserInfoEntity.class));
    }

    private void saveUserInfo(McsUserInfoEntity userInfoEntity) {
        setUserId(userInfoEntity.getUserId());
        setNickname(userInfoEntity.getNickname());
        setUserImageURL(userInfoEntity.getUserImageURL());
        savePref();
    }
}
