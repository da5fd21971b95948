/*
 * Builds server URLs from the server currently chosen in ServerSetting. The server is read again
 * on each call, so a server switch affects the next URL built. Some methods fill their
 * placeholders from arguments; others return templates with {deviceId}-style tokens that callers
 * replace. setPaging fills {page} and {limit} in a URL built with URL_QUERY_PAGING.
 */
package com.mediatek.mcs.net;

import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.R;
import com.mediatek.mcs.entity.DataPointsQuery;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.pref.ServerSetting;

public class RequestApi {

    /**
     * Limit constants; DEFAULT_LIMIT is what setPaging uses when no limit is given.
     */
    public static final int HISTORY_LIMIT = 1000;
    public static final int DEFAULT_LIMIT = 20;

    /**
     * Query suffixes with {name} tokens that must be replaced before sending.
     */
    public static final String URL_QUERY_BY_TIME = "?start={start}" + "&end={end}";
    public static final String URL_QUERY_BY_LIMIT = "?offset={offset}" + "&limit={limit}";
    public static final String URL_QUERY_PAGING = "?page={page}" + "&limit={limit}";

    // OAuth
    public static String getSIGN_IN() {
        // OAuth endpoints hang off getOauthServer; for example, sign-in is prefix + oauth path +
        // "/oauth/login/thirdparty".
        return getOauthServer() + "/login/thirdparty";
    }
    public static String getREFRESH_ACCESS_TOKEN() {
        return getOauthServer() + "/token/verify/cookies";
    }
    public static String getUSER_INFO() {
        return getOauthServer() + "/token/info";
    }

    // MCS
    public static String getMOBILES() {
        return getServer() + "/mobiles";
    }
    public static String getMOBILE() {
        // Left as a template: callers must replace {mobileId}.
        return getServer() + "/mobiles/{mobileId}";
    }
    public static String getDEVICES() {
        return getServer() + "/devices";
    }
    public static String getDEVICE(String deviceId) {
        // The replace binds to the literal path before the concatenation, so only that part is
        // searched. A null deviceId throws NullPointerException.
        return getServer() + "/devices/{deviceId}".replace("{deviceId}", deviceId);
    }
    public static String getDATA_POINTS() {
        // Template with {deviceId} and {datachannelId}; getHistoricalUrl fills it.
        return getServer() + "/devices/{deviceId}/datachannels/{datachannelId}/datapoints";
    }
    public static String getURL_QUERY_BY_TIME(String start, String end) {
        // Fills the time template without any base URL. The result starts with "?" and must be
        // appended to one.
        return URL_QUERY_BY_TIME
                .replace("{start}", start)
                .replace("{end}", end);
    }
    public static String getUPLOAD_DATA_POINT() {
        return getServer() + "/devices/{deviceId}/datapoints";
    }
    public static String getPROTOTYPES() {
        return getServer() + "/products";
    }
    public static String getPROTOTYPE_IMAGE() {
        return getServer() + "/products/{productId}/images";
    }

    // MCS-Device
    public static String getDEVICE_NOTIF_GROUPS(String deviceId) {
        return (getServer() + "/devices/{deviceId}/criterions")
                .replace("{deviceId}", deviceId);
    }
    public static String getDEVICE_NOTIF_GROUP(String deviceId, String criterionId) {
        // Unlike getDEVICE, the whole URL is in parentheses, so placeholders are replaced across
        // all of it.
        return (getServer() + "/devices/{deviceId}/product/criterions/{criterionId}")
                .replace("{deviceId}", deviceId)
                .replace("{criterionId}", criterionId);
    }
    public static String getDEVICE_FIRMWARE_CANDIDATES() {
        return getServer() + "/devices/{deviceId}/firmwares/candidate";
    }
    public static String getDEVICE_FIRMWARE() {
        return getServer() + "/devices/{deviceId}/firmwares/{firmwareId}";
    }

    // HISTORICAL GRAPH
    public static String getHISTORICAL_GRAPH(String graphId, String deviceId,
                                             String deviceKey, String dataChannelId) {
        // Each replace applies to the literal path only, because the method call binds before the
        // +.
        return getResServer() + "/graph/{graph}/devices/{deviceId}/devicekey/{deviceKey}/datachannels/{datachannelId}"
                .replace("{graph}", graphId)
                .replace("{deviceId}", deviceId)
                .replace("{deviceKey}", deviceKey)
                .replace("{datachannelId}", dataChannelId);
    }

    // LIVE
    public static String getVIDEO_STREAMING() {
        // Returns a template; callers fill {deviceId}, {devicekey} (with a lower-case k),
        // {datachannelId} and {height}.
        return getResServer() + "/videostream/" +
                "?deviceId={deviceId}" + "&deviceKey={devicekey}" +
                "&dataChnId={datachannelId}" + "&height={height}";
    }

    public static String getDismissAlert(String deviceId, String dataChannelId) {
        return (getServer() + "/devices/{deviceId}/datachannels/{datachannelId}/dismissalert")
                .replace("{deviceId}", deviceId)
                .replace("{datachannelId}", dataChannelId);
    }

    // Backend server configuration URL for the given base server URL
    public static String getOtherServer(String baseUrl) {
        // Example: a base "X" gives "X/mcs/v3/config".
        return String.format("%s/mcs/v3/config", baseUrl);
    }

    public static String getServer() {
        // The server prefix, then the API path, then "/mcs/v2"; every MCS endpoint above starts
        // with this.
        return String.format("%s%s/mcs/v2",
                ServerSetting.getInstance().getCurrentServer().getServerPrefix(),
                ServerSetting.getInstance().getCurrentServer().getApi());
    }

    public static String getOauthServer() {
        return String.format("%s%s/oauth",
                ServerSetting.getInstance().getCurrentServer().getServerPrefix(),
                ServerSetting.getInstance().getCurrentServer().getOauth());
    }

    public static String getResServer() {
        // Base for the graph, video stream and image CDN URLs.
        return String.format("%s%s",
                ServerSetting.getInstance().getCurrentServer().getServerPrefix(),
                ServerSetting.getInstance().getCurrentServer().getLayout());
    }

    public static String getSocketServer() {
        ServerEntity currentServer = ServerSetting.getInstance().getCurrentServer();
        return String.format("%s%s", currentServer.getServerPrefix(), currentServer.getWebsocket());
    }

    public static String getImageServerPrefix(int size) {
        // Example: size 300 yields prefix + image path + "/300/mtk.linkit/", to which an image
        // name is appended.
        return String.format("%s%s/%d/mtk.linkit/",
                ServerSetting.getInstance().getCurrentServer().getServerPrefix(),
                ServerSetting.getInstance().getCurrentServer().getImage(),
                size);
    }

    // default size is 300
    public static String getImageServerPrefix() {
        return getImageServerPrefix(300);
    }

    public static String getImageCdn() {
        return getResServer() + "/img";
    }

    public static String getLabsServer() {
        // Comes from an app string resource, not from the current server setting.
        return Mcs.getApplicationContext().getString(R.string.mcs_labs_server);
    }

    public static String getImageFileUrl(DataPointsQuery query, String file) {
        // The replaces act on the literal path before file is appended, so file itself is never
        // scanned for tokens.
        return getImageCdn() + "/{deviceId}/{dataChnId}/"
                .replace("{deviceId}", query.getDeviceId())
                .replace("{dataChnId}", query.getChannelId()) + file;
    }

    public static String getHistoricalUrl(DataPointsQuery query) {
        String url = getDATA_POINTS()
                .replace("{deviceId}", query.getDeviceId())
                .replace("{datachannelId}", query.getChannelId());
        // A time query needs both bounds; if either one is null, the offset/limit form is used.
        // Example: start 1000, end 2000, offset 0 and limit 20 append
        // "?start=1000&end=2000&offset=0&limit=20"; otherwise the result is "?offset=0&limit=20".
        if (query.getStart() != null && query.getEnd() != null) {
            url += URL_QUERY_BY_TIME
                    .replace("{start}", Long.toString(query.getStart()))
                    .replace("{end}", Long.toString(query.getEnd()))
                    + "&offset=" + Integer.toString(query.getOffset()) + "&limit=" + Integer.toString(query.getLimit());
        } else {
            url += URL_QUERY_BY_LIMIT
                    .replace("{offset}", Integer.toString(query.getOffset()))
                    .replace("{limit}", Integer.toString(query.getLimit()));
        }
        return url;
    }

    public static String setPaging(String url, int page) {
        return setPaging(url, page, DEFAULT_LIMIT);
    }

    public static String setPaging(String url, int page, int limit) {
        // Replaces every occurrence of {page} and {limit}; a URL without them comes back
        // unchanged. Example: page 2 on a URL_QUERY_PAGING suffix gives "?page=2&limit=20".
        return url.replace("{page}", Integer.toString(page))
                .replace("{limit}", Integer.toString(limit));
    }

}
