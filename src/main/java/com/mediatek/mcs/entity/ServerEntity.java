/*
 * Plain data holder for one backend: an id, type, prefix and name, plus the base addresses of the
 * API, OAuth, stream, websocket, layout and image hosts and the gcm sender id and API key. Every
 * field has a plain getter and setter, and Gson reads and writes it by field name, so the field
 * names are the stored JSON keys.
 */
package com.mediatek.mcs.entity;

/**
 * One backend's endpoints. Stored in prefs as Gson JSON.
 */
public class ServerEntity extends McsEntity {

    /**
     * An int, so a record stored without this key reads back as 0.
     */
    private int serverId;
    /**
     * The String fields stay null when missing from the stored JSON; nothing here supplies
     * defaults.
     */
    private String serverType;
    private String serverPrefix;
    private String serverName;
    private String api;
    private String oauth;
    private String stream;
    private String websocket;
    private String layout;
    private String image;
    private String gcmSenderID;
    private String gcmAPIKey;

    public int getServerId() {
        return serverId;
    }

    /**
     * Setters only assign; nothing reaches prefs until a caller serializes and stores the entity
     * again.
     */
    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getServerPrefix() {
        return serverPrefix;
    }

    public void setServerPrefix(String serverPrefix) {
        this.serverPrefix = serverPrefix;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getOauth() {
        return oauth;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getWebsocket() {
        return websocket;
    }

    public void setWebsocket(String websocket) {
        this.websocket = websocket;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGcmSenderID() {
        return gcmSenderID;
    }

    public void setGcmSenderID(String gcmSenderID) {
        this.gcmSenderID = gcmSenderID;
    }

    public String getGcmAPIKey() {
        return gcmAPIKey;
    }

    public void setGcmAPIKey(String gcmAPIKey) {
        this.gcmAPIKey = gcmAPIKey;
    }
}
