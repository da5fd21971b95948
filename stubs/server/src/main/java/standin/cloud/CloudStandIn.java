/*
 * Stand-in for the IoT cloud service that the app talks to: its REST API (/mcs/v2, /mcs/v3/config),
 * OAuth (/oauth: password sign-in, token info, token refresh, the Labs web sign-in), the web pages
 * and images the app loads, and the socket.io server that pushes live data and alerts. It keeps all
 * state in memory (users and products from the data files in stubs/server/data, devices made by the
 * app) and computes every answer from it. The real service cannot be reached from here.
 *
 *   java -jar cloud-standin.jar [port [accessTokenSeconds]]     HTTP on 127.0.0.1:port (8181),
 *                                                             socket.io on 127.0.0.1:port+1
 *   java -jar cloud-standin.jar post <deviceId> <dataChnId> <value | {values json}> [port]
 *                                                             posts a data point as the device
 */
package standin.cloud;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpServer;
import standin.cloud.Web.Fail;
import standin.cloud.Web.Req;
import standin.cloud.Web.Resp;
import standin.cloud.Web.Route;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static standin.cloud.Store.obj;

public final class CloudStandIn {
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final int socketPort;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("post")) { postAsDevice(args); return; }
        System.setProperty("java.awt.headless", "true");
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8181;
        long ttl = args.length > 1 ? Long.parseLong(args[1]) : Long.getLong("standin.tokenTtl", 3600);

        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(port + 1);
        cfg.getSocketConfig().setReuseAddress(true);
        SocketIOServer io = new SocketIOServer(cfg);
        io.start();

        CloudStandIn app = new CloudStandIn(new Store((event, payload) -> {
            System.out.println("  socket.io emit " + event);
            io.getBroadcastOperations().sendEvent(event, payload);
        }, ttl * 1000), port + 1);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        http.createContext("/", ex -> Web.dispatch(ex, app.routes, app::authorize));
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { http.stop(0); io.stop(); }));
        System.out.println("Cloud stand-in: http://127.0.0.1:" + port + " (REST, OAuth, pages, images), socket.io on 127.0.0.1:"
                + (port + 1) + ", access tokens live " + ttl + " s");
    }

    private CloudStandIn(Store store, int socketPort) {
        this.store = store;
        this.socketPort = socketPort;
        String id = "([^/]+)";
        String dev = "/mcs/v2/devices/" + id;

        // OAuth and the Labs web flow
        route("POST", "/oauth/login/thirdparty", false, r -> store.signIn(r.form().get("email"), r.form().get("password")));
        route("GET", "/oauth/token/info", true, r -> store.userInfo(r.user));
        route("POST", "/oauth/token/verify/cookies", false, r -> store.refresh(r.form().get("token")));
        route("GET", "/oauth/authorize", false, r -> Resp.html(200, Pages.authorize(r.query, null)));
        route("POST", "/oauth/authorize", false, this::labsSignIn);
        route("GET", "/oauth/labs/callback", false, r -> {
            String token = store.redeemLabsCode(r.query.get("code"));
            if (token == null) return Resp.html(400, Pages.page("Sign-in failed", "<p>The code is unknown or used.</p>"));
            return Resp.html(200, Pages.callback()).header("Set-Cookie", "token=" + token + "; Path=/");
        });
        route("GET", "/oauth/labs/done", false, r -> Resp.html(200, Pages.done()));
        route("GET", "/resources/latest/faq/?", false, r -> Resp.html(200, Pages.faq()));
        route("GET", "/mcs/v3/config", false, this::config);

        // mobiles; sign-out's DELETE is accepted with the expired token it carries
        route("POST", "/mcs/v2/mobiles", true, r -> store.registerMobile(r.user, r.json()));
        route("GET", "/mcs/v2/mobiles", true, r -> store.listMobiles(r.user));
        route("PUT", "/mcs/v2/mobiles/" + id, true, r -> store.updateMobile(r.user, r.part(1), r.json()));
        route("DELETE", "/mcs/v2/mobiles/" + id, false, r -> store.deleteMobile(store.userFor(r.header("Authorization"), true), r.part(1)));

        // devices, data points, triggers, firmware, products
        route("GET", "/mcs/v2/devices", true, r -> store.listDevices(r.user, r.num("page", 1), r.num("limit", 20)));
        route("POST", "/mcs/v2/devices", true, r -> {
            System.out.println("  register device body: " + r.body);
            return store.createDevice(r.user, r.json());
        });
        route("GET", dev, true, r -> store.deviceDetail(r.user, r.part(1), r.base()));
        route("PUT", dev + "/datachannels/" + id + "/dismissalert", true, r -> store.dismissAlert(r.user, r.part(1), r.part(2)));
        route("POST", dev + "/datapoints", true, r -> store.upload(r.user, r.part(1), r.json()));
        route("GET", dev + "/datachannels/" + id + "/datapoints", true, r -> store.history(r.user, r.part(1), r.part(2),
                r.num("start", Long.MIN_VALUE), r.num("end", Long.MAX_VALUE), r.num("offset", 0), r.num("limit", 1000)));
        route("GET", dev + "/criterions", true, r -> store.criteria(r.user, r.part(1)));
        route("PUT", dev + "/product/criterions/" + id, true, r -> store.updateCriteria(r.user, r.part(1), r.part(2), r.json()));
        route("GET", dev + "/firmwares/candidate", true, r -> store.firmwares(r.user, r.part(1)));
        route("POST", dev + "/firmwares/" + id, true, r -> store.pushFirmware(r.user, r.part(1), r.part(2)));
        route("GET", "/mcs/v2/products", true, r -> store.listProducts());
        route("GET", "/mcs/v2/products/" + id + "/images", true, r -> store.productImages(r.part(1), r.base()));

        // pages the WebViews load (graph, video) and images (under /images and /img)
        route("GET", "/graph/" + id + "/devices/" + id + "/devicekey/" + id + "/datachannels/" + id, false, r -> {
            Store.Device d = device(r.part(2), r.part(3));
            return Resp.html(200, Pages.graph(r.part(1), d, Store.channel(d, r.part(4)),
                    store.points(d, r.part(4), r.num("start", Long.MIN_VALUE), r.num("end", Long.MAX_VALUE))));
        });
        route("GET", "/videostream/?", false, r -> {
            Store.Device d = device(r.query.get("deviceId"), r.query.get("deviceKey"));
            return Resp.html(200, Pages.video(d, Store.channel(d, r.query.get("dataChnId")), r.query.getOrDefault("height", "240")));
        });
        route("GET", "/(images|img|maps)/.+", false, r -> new Resp(200, "image/png", Pages.png(r.path)));

        // the stand-in's own test hooks: play a device, expire tokens, list devices with their keys
        route("POST", "/standin/devices/" + id + "/datapoints", false, r -> store.deviceUpload(r.part(1),
                r.header("deviceKey") != null ? r.header("deviceKey") : r.query.get("deviceKey"), r.json(),
                r.ex.getRemoteAddress().getAddress().getHostAddress()));
        route("GET", "/standin/devices", false, r -> store.listAllDevices());
        route("POST", "/standin/expire-tokens", false, r -> obj("expired", store.expireAccessTokens(), "message", "All access tokens expired"));
    }

    private void route(String method, String path, boolean bearer, Web.Handler h) { routes.add(new Route(method, path, bearer, h)); }

    private void authorize(Req r) { r.user = store.userFor(r.header("Authorization"), false); }

    /** The Labs sign-in form posted: a valid user goes on to redirect_uri?code=...; a wrong password sees the form again. */
    private Object labsSignIn(Req r) {
        Map<String, String> f = r.form();
        String email = store.checkPassword(f.get("email"), f.get("password")), redirect = f.getOrDefault("redirect_uri", "");
        if (email == null) return Resp.html(401, Pages.authorize(f, "Incorrect email or password"));
        if (redirect.isEmpty()) redirect = "/oauth/labs/callback";
        return Resp.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + store.newLabsCode(email));
    }

    /** The roles of a server, all on the host the request came to (socket.io on the next port). */
    private Object config(Req r) {
        String host = r.host(), name = host.replaceFirst(":\\d+$", "");
        return obj("serverName", host, "api", host, "oauth", host, "stream", host, "websocket", name + ":" + socketPort,
                "layout", host, "image", host + "/images", "gcmSenderID", "YOUR_GCM_SENDER_ID", "gcmAPIKey", "YOUR_GCM_API_KEY");
    }

    private Store.Device device(String id, String key) {
        Store.Device d = store.deviceByKey(id, key);
        if (d == null) throw new Fail(404, "No device " + id + " with that key");
        return d;
    }

    /** `post <deviceId> <dataChnId> <value | {values}> [port]`: looks the device key up, then posts as the device. */
    private static void postAsDevice(String[] a) throws Exception {
        if (a.length < 4) { System.err.println("usage: post <deviceId> <dataChnId> <value | {\"value\":..,\"period\":..}> [port]"); System.exit(2); }
        String base = "http://127.0.0.1:" + (a.length > 4 ? a[4] : "8181");
        HttpClient http = HttpClient.newHttpClient();
        String list = http.send(HttpRequest.newBuilder(URI.create(base + "/standin/devices")).build(), HttpResponse.BodyHandlers.ofString()).body();
        String key = null;
        for (Object o : Store.list(Store.map(Web.JSON.readValue(list, Object.class)).get("results")))
            if (a[1].equals(Store.map(o).get("deviceId"))) key = (String) Store.map(o).get("deviceKey");
        if (key == null) { System.err.println("no device " + a[1]); System.exit(1); }
        Object values = a[3].trim().startsWith("{") ? Web.JSON.readValue(a[3], Object.class) : obj("value", a[3]);
        String body = Web.JSON.writeValueAsString(obj("datapoints", List.of(obj("dataChnId", a[2], "values", values))));
        HttpResponse<String> res = http.send(HttpRequest.newBuilder(URI.create(base + "/standin/devices/" + a[1] + "/datapoints"))
                .header("deviceKey", key).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        System.out.println(res.statusCode() + " " + res.body());
        System.exit(res.statusCode() == 200 ? 0 : 1);
    }
}
