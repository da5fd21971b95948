package com.mediatek.mcs.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.entity.ServerEntity;

/**
 * Server setting shared preference.
 */
public final class ServerSettingPref {

    /**
     * Server preferences name.
     */
    private static final String SP_NAME = "ServerSetting";

    /**
     * Server preferences: key of Store current server ID.
     */
    private static final String SP_CURRENT_SERVER_ID = "SP_CURRENT_SERVER_ID";

    /**
     * Server preferences: key of Store other server setting.
     */
    private static final String SP_OTHER_SERVER = "SP_OTHER_SERVER";

    /**
     * Store the pointer of the singleton instance.
     */
    private static ServerSettingPref INSTANCE = new ServerSettingPref();

    /**
     * Gson instance.
     */
    private final Gson mGson = new Gson();

    /**
     * Shared preference instance.
     */
    private SharedPreferences mPref;

    /**
     * Private constructor.
     */
    private ServerSettingPref() {
        // Needs the Mcs application context when the class initializes. Server settings live in
        // their own private "ServerSetting" prefs file.
        mPref = Mcs.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Get setting shared preference.
     *
     * @return ServerSettingPref Return configuration setting.
     */
    public static ServerSettingPref getInstance() {
        return INSTANCE;
    }

    /**
     * Get current server ID.
     *
     * @return the server id.
     */
    public int getCurrentServerId() {
        // The default 0 matches neither server ID, so ServerSetting treats an unset value as
        // global.
        return mPref.getInt(SP_CURRENT_SERVER_ID, 0);
    }

    /**
     * Get other server.
     *
     * @return the server string.
     */
    public String getOtherServer() {
        return mPref.getString(SP_OTHER_SERVER, "");
    }

    /**
     * Get other server.
     *
     * @return Return server entity.
     */
    public ServerEntity getOtherServerEntity() {
        // Gson maps an empty string to null, so this returns null when nothing is stored.
        return mGson.fromJson(getOtherServer(), ServerEntity.class);
    }

    /**
     * Set current server ID.
     *
     * @param serverId set server ID.
     */
    public void setCurrentServerId(int serverId) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(SP_CURRENT_SERVER_ID, serverId);
        // commit() blocks until the ID is written, before ServerSetting reads it back.
        editor.commit();
    }

    /**
     * Set Other server.
     *
     * @param serverEntity Server entity.
     */
    public void setOtherServer(ServerEntity serverEntity) {
        SharedPreferences.Editor editor = mPref.edit();
        // The whole entity is stored as one JSON string, and each save replaces the previous one.
        editor.putString(SP_OTHER_SERVER, mGson.toJson(serverEntity));
        editor.commit();
    }
}
