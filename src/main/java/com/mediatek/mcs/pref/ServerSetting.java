package com.mediatek.mcs.pref;

import android.content.Context;

import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.R;
import com.mediatek.mcs.entity.ServerEntity;

import java.util.ArrayList;

/**
 * Server setting.
 */
public final class ServerSetting {

    /**
     * Constant variable ID represents use the global server.
     */
    private static final int GLOBAL_SERVER_ID = 1;

    /**
     * Constant variable ID represents other server.
     */
    private static final int OTHER_SERVER_ID = 2;

    /**
     * Global server GCM sender ID.
     */
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Global server GCM FCM api key.
     */
    private static final String GCM_API_KEY = "YOUR_GCM_API_KEY";

    /**
     * Server prefix string array.
     */
    public static final String[] SERVER_PREFIX = {"http://", "https://"};

    /**
     * Other server permission password.
     */
    public static final String OTHER_SERVER_PASSWORD = "YOUR_OTHER_SERVER_PASSWORD";

    /**
     * Store the pointer of the singleton instance.
     */
    private static ServerSetting INSTANCE = new ServerSetting();

    /**
     * Gson instance.
     */
    private final Gson mGson = new Gson();

    /**
     * Application context instance.
     */
    private final Context mContext = Mcs.getApplicationContext();

    /**
     * Current server.
     */
    private ServerEntity currentServer;

    /**
     * Private constructor.
     */
    private ServerSetting() {
        // On first run no other-server JSON is stored, so a default with only ID, type and prefix
        // is saved. This must run before setCurrentServer, which may read that entry back.
        if (ServerSettingPref.getInstance().getOtherServer().equals("")) {
            ServerSettingPref.getInstance().setOtherServer(getDefaultOtherServer());
        }
        setCurrentServer();
    }

    /**
     * Get the singleton instance.
     *
     * @return ServerSetting singleton instance.
     */
    public static ServerSetting getInstance() {
        return INSTANCE;
    }

    /**
     * Get server list.
     *
     * @return Return server list.
     */
    public ArrayList<ServerEntity> getServerList() {
        // The global entry is rebuilt from resources on each call, and the other entry is read
        // fresh from prefs. Changes to the returned objects are not stored unless saved through
        // saveOtherServerByAPI.
        ArrayList<ServerEntity> serverArr = new ArrayList<>();
        serverArr.add(getDefaultGlobalServer());
        serverArr.add(ServerSettingPref.getInstance().getOtherServerEntity());
        return serverArr;
    }

    /**
     * Get current server.
     *
     * @return Return server entity.
     */
    public ServerEntity getCurrentServer() {
        return currentServer;
    }

    /**
     * Switch current server.
     *
     * @param server Switch current server.
     */
    public void switchCurrentServer(ServerEntity server) {
        // Only the ID of the given entity is used. The ID is persisted first, then currentServer
        // is rebuilt from prefs. Any ID except OTHER_SERVER_ID selects the global server.
        ServerSettingPref.getInstance().setCurrentServerId(server.getServerId());
        setCurrentServer();
    }

    /**
     * Save other server setting.
     *
     * @param currentOtherServer server entity.
     * @param putServerAPI server entity.
     */
    public void saveOtherServerByAPI(ServerEntity currentOtherServer, ServerEntity putServerAPI) {
        // Copies endpoints and GCM values onto the existing entity, keeping its ID, type, prefix
        // and name, then stores it. currentServer is not refreshed here; it changes on the next
        // switchCurrentServer.
        currentOtherServer.setApi(putServerAPI.getApi());
        currentOtherServer.setOauth(putServerAPI.getOauth());
        currentOtherServer.setStream(putServerAPI.getStream());
        currentOtherServer.setWebsocket(putServerAPI.getWebsocket());
        currentOtherServer.setLayout(putServerAPI.getLayout());
        currentOtherServer.setImage(putServerAPI.getImage());
        currentOtherServer.setGcmSenderID(putServerAPI.getGcmSenderID());
        currentOtherServer.setGcmAPIKey(putServerAPI.getGcmAPIKey());
        ServerSettingPref.getInstance().setOtherServer(currentOtherServer);
        McsLog.d(String.format("saveOtherServerByAPI:%s", toLogJson(currentOtherServer)));
    }

    /**
     * Check current is other server.
     *
     * @return Return current is other server.
     */
    public boolean currentIsOtherServer() {
        return isOtherServer(currentServer);
    }

    /**
     * Check sever is other server.
     *
     * @param server the other server.
     * @return Return server is other server.
     */
    public boolean isOtherServer(ServerEntity server) {
        return server.getServerId() == OTHER_SERVER_ID;
    }

    /**
     * Check the current server is that one.
     *
     * @param server check target.
     * @return Return true the current server is that one.
     */
    public boolean isChecked(ServerEntity server) {
        // Compares by server ID only, because entities are rebuilt on each read and are not the
        // same objects.
        return server.getServerId() == currentServer.getServerId();
    }

    /**
     * Set current server.
     *
     * @param currentServer Set current server.
     */
    private void setCurrentServer(ServerEntity currentServer) {
        this.currentServer = currentServer;
        McsLog.d(String.format("setCurrentServer:%s", toLogJson(this.currentServer)));
    }

    /**
     * Serialize a server for logging, with the API key masked.
     */
    private String toLogJson(ServerEntity server) {
        // The JSON round trip makes a copy, so masking the key never alters the live entity. A
        // null server serializes to null and skips the masking.
        ServerEntity masked = mGson.fromJson(mGson.toJson(server, ServerEntity.class),
            ServerEntity.class);
        if (masked != null) {
            masked.setGcmAPIKey("***");
        }
        return mGson.toJson(masked, ServerEntity.class);
    }

    /**
     * Set current server.
     */
    private void setCurrentServer() {
        setCurrentServer(getCurrentServerByInit());
    }

    /**
     * Get default current server.
     *
     * @return ServerEntity Return server entity.
     */
    private ServerEntity getCurrentServerByInit() {
        // The stored ID defaults to 0. Anything except OTHER_SERVER_ID, including no stored
        // choice, gives the global server.
        if (ServerSettingPref.getInstance().getCurrentServerId() == OTHER_SERVER_ID) {
            return ServerSettingPref.getInstance().getOtherServerEntity();
        }
        return getDefaultGlobalServer();
    }

    /**
     * Get default global server.
     *
     * @return ServerEntity Return server entity.
     */
    private ServerEntity getDefaultGlobalServer() {
        ServerEntity globalServer = new ServerEntity();
        globalServer.setServerId(GLOBAL_SERVER_ID);
        globalServer.setServerType(mContext.getString(R.string.server_title_global));
        globalServer.setServerPrefix(mContext.getString(R.string.mcs_server_prefix));
        globalServer.setServerName(mContext.getString(R.string.mcs_server));
        globalServer.setApi(mContext.getString(R.string.mcs_server));
        globalServer.setOauth(mContext.getString(R.string.mcs_auth_server));
        globalServer.setStream(mContext.getString(R.string.mcs_res_server));
        globalServer.setWebsocket(mContext.getString(R.string.mcs_socket_server));
        globalServer.setLayout(mContext.getString(R.string.mcs_res_server));
        globalServer.setImage(mContext.getString(R.string.mcs_image_server));
        globalServer.setGcmSenderID(GCM_SENDER_ID);
        globalServer.setGcmAPIKey(GCM_API_KEY);
        return globalServer;
    }

    /**
     * Get default other server.
     *
     * @return ServerEntity Return server entity.
     */
    private ServerEntity getDefaultOtherServer() {
        ServerEntity otherServer = new ServerEntity();
        // Endpoints and GCM values stay unset until saveOtherServerByAPI fills them.
        otherServer.setServerId(OTHER_SERVER_ID);
        otherServer.setServerType(mContext.getString(R.string.server_title_others));
        otherServer.setServerPrefix(mContext.getString(R.string.mcs_server_prefix));
        return otherServer;
    }
}
