// Part of the cloud stand-in (the IoT cloud service the app talks to): see CloudStandIn.
package standin.cloud;

import standin.cloud.Web.Fail;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The cloud's state, all in memory: users (data/users.json), products (data/products.json), the
 * tokens handed out, mobiles and devices registered by the app, each device's data points, alerts,
 * trigger settings and firmware. Every answer is built from this state. Public methods are
 * synchronized; socket events go out through {@link Events}.
 */
final class Store {
    interface Events { void emit(String event, Map<String, Object> payload); }

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Events events;
    private final long accessTtlMs;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();    // email -> users.json entry
    private final Map<String, Map<String, Object>> products = new LinkedHashMap<>(); // prodId -> products.json entry
    private final Map<String, String> longTokens = new HashMap<>();                  // long-lived token -> email
    private final Map<String, Object[]> accessTokens = new HashMap<>();              // access token -> {email, expiry ms}
    private final Map<String, String> labsCodes = new HashMap<>();                   // one-shot OAuth code -> email
    private final Map<String, Map<String, Object>> mobiles = new LinkedHashMap<>();  // mobileId -> mobile
    private final Map<String, Device> devices = new LinkedHashMap<>();               // deviceId -> device

    /** A device the app made from a product. */
    static final class Device {
        String id, key, owner, name, description, lastIp = "";
        Map<String, Object> product, fw, alert;
        long lastSeen;
        final Map<String, Map<String, Object>> channels = new LinkedHashMap<>();   // dataChnId -> channel (with dataPoint, alert)
        final Map<String, List<Map<String, Object>>> points = new HashMap<>();     // dataChnId -> points, oldest first
        final Map<String, Boolean> groupActive = new HashMap<>();                   // ntfCritGrpId -> isDeviceActivated
        final Map<Long, String> thresholds = new HashMap<>();                       // ntfCritId -> thresholdValue
    }

    Store(Events events, long accessTtlMs) throws IOException {
        this.events = events;
        this.accessTtlMs = accessTtlMs;
        for (Object u : list(load("users.json"))) users.put(str(map(u).get("email")).toLowerCase(), map(u));
        for (Object p : list(load("products.json"))) products.put(str(map(p).get("prodId")), map(p));
    }

    private static Object load(String name) throws IOException {
        String dir = System.getProperty("standin.data");
        try (InputStream in = dir != null ? new java.io.FileInputStream(dir + "/" + name)
                : Store.class.getResourceAsStream("/data/" + name)) {
            if (in == null) throw new IOException("data file missing: " + name);
            return Web.JSON.readValue(in, Object.class);
        }
    }

    // ---- users and tokens --------------------------------------------------------------------

    synchronized Map<String, Object> signIn(String email, String password) {
        String user = checkPassword(email, password);
        if (user == null) throw new Fail(401, "Incorrect email or password");
        String token = newLongToken(user), access = newAccessToken(user);
        return obj("token", token, "accessToken", access, "access_token", access);
    }

    synchronized Map<String, Object> refresh(String token) {
        String email = token == null ? null : longTokens.get(token);
        if (email == null) throw new Fail(401, "The token is unknown or has been revoked");
        String access = newAccessToken(email);
        return obj("results", obj("token", token, "accessToken", access, "access_token", access));
    }

    /** The email for a bearer; an expired token is accepted only where the app cannot refresh (sign-out). */
    synchronized String userFor(String authorization, boolean allowExpired) {
        String t = authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s+", "").trim();
        Object[] a = accessTokens.get(t);
        if (a == null) throw new Fail(401, "Access token missing or invalid");
        if (!allowExpired && System.currentTimeMillis() >= (Long) a[1]) throw new Fail(401, "Access token expired");
        return (String) a[0];
    }

    synchronized int expireAccessTokens() {
        accessTokens.values().forEach(a -> a[1] = 0L);
        return accessTokens.size();
    }

    synchronized String checkPassword(String email, String password) {
        Map<String, Object> u = email == null ? null : users.get(email.trim().toLowerCase());
        return u != null && Objects.equals(u.get("password"), password) ? str(u.get("email")).toLowerCase() : null;
    }

    synchronized String newLabsCode(String email) { String c = randomId(24); labsCodes.put(c, email); return c; }

    /** Trades a one-shot Labs code for a long-lived token (the value of the `token` cookie). */
    synchronized String redeemLabsCode(String code) {
        String email = code == null ? null : labsCodes.remove(code);
        return email == null ? null : newLongToken(email);
    }

    private String newLongToken(String email) { String t = randomId(40); longTokens.put(t, email); return t; }

    private String newAccessToken(String email) {
        String t = randomId(32);
        accessTokens.put(t, new Object[]{email, System.currentTimeMillis() + accessTtlMs});
        return t;
    }

    synchronized Map<String, Object> userInfo(String email) {
        Map<String, Object> u = users.get(email);
        long count = devices.values().stream().filter(d -> d.owner.equals(email)).count();
        return obj("userId", u.get("userId"), "email", u.get("email"), "nickname", u.get("nickname"),
                "userImageURL", u.getOrDefault("userImageURL", ""), "timezone", u.getOrDefault("timezone", "UTC"),
                "language", u.getOrDefault("language", "en"), "planTypeId", 1, "deviceCount", count,
                "plan", obj("name", "Free", "deviceCount", 300, "dataPointCount", 100000, "emailCount", 100));
    }

    // ---- mobiles -----------------------------------------------------------------------------

    /** A mobile of this user with the same push token keeps its id. */
    synchronized Map<String, Object> registerMobile(String email, Map<String, Object> body) {
        Map<String, Object> m = mobiles.values().stream()
                .filter(x -> x.get("owner").equals(email) && body.get("regToken") != null && body.get("regToken").equals(x.get("regToken")))
                .findFirst().orElse(null);
        if (m == null) {
            m = obj("mobileId", "M" + randomId(10), "owner", email, "isEnable", true);
            mobiles.put(str(m.get("mobileId")), m);
        }
        copyRegistration(body, m);
        return obj("mobileId", m.get("mobileId"), "isEnable", m.get("isEnable"));
    }

    /** A registration (a body told by regToken) or the notification switch (isEnable; emits the switch event). */
    synchronized Map<String, Object> updateMobile(String email, String id, Map<String, Object> body) {
        Map<String, Object> m = ownMobile(email, id);
        if (body.containsKey("regToken")) {
            copyRegistration(body, m);
            return obj("mobileId", id, "message", "Mobile registration updated");
        }
        if (!(body.get("isEnable") instanceof Boolean)) throw new Fail(400, "Expected regToken or isEnable");
        m.put("isEnable", body.get("isEnable"));
        events.emit("/mobiles/" + id + "/switch", obj("mobileId", id, "isEnable", m.get("isEnable")));
        return obj("mobileId", id, "isEnable", m.get("isEnable"), "message", "Notifications " + ((Boolean) m.get("isEnable") ? "on" : "off"));
    }

    synchronized Map<String, Object> listMobiles(String email) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : mobiles.values())
            if (m.get("owner").equals(email)) out.add(obj("mobileId", m.get("mobileId"), "name", m.get("name"), "isEnable", m.get("isEnable")));
        return obj("results", out);
    }

    synchronized Map<String, Object> deleteMobile(String email, String id) {
        ownMobile(email, id);
        mobiles.remove(id);
        return obj("message", "Mobile " + id + " removed");
    }

    private Map<String, Object> ownMobile(String email, String id) {
        Map<String, Object> m = mobiles.get(id);
        if (m == null || !m.get("owner").equals(email)) throw new Fail(404, "No such mobile: " + id);
        return m;
    }

    private static void copyRegistration(Map<String, Object> body, Map<String, Object> m) {
        for (String k : new String[]{"name", "regToken", "appKey", "mobileTypeId", "info"}) if (body.containsKey(k)) m.put(k, body.get(k));
    }

    // ---- products ----------------------------------------------------------------------------

    synchronized Map<String, Object> listProducts() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : products.values())
            out.add(obj("prodId", p.get("prodId"), "prodKey", p.get("prodKey"), "name", p.get("name"),
                    "description", p.get("description"), "version", p.get("version"), "chipName", p.get("chipName")));
        return obj("results", out);
    }

    synchronized Map<String, Object> productImages(String prodId, String base) {
        Map<String, Object> p = products.get(prodId);
        if (p == null) throw new Fail(404, "No such product: " + prodId);
        return obj("prodId", prodId, "images", image(p, base));
    }

    private static Map<String, Object> image(Map<String, Object> p, String base) {
        return obj("url", base + "/images/300/mtk.linkit/" + p.get("image"), "isMain", true, "main", true);
    }

    // ---- devices -----------------------------------------------------------------------------

    /** The body's keys are not known, so the product is any value that is a known prodId. */
    synchronized Map<String, Object> createDevice(String email, Map<String, Object> body) {
        Map<String, Object> p = products.get(String.valueOf(body.get("prodId")));
        if (p == null) p = findProduct(body);
        if (p == null) throw new Fail(400, "No known product in the request");
        Device d = new Device();
        d.id = "D" + randomId(8);
        d.key = randomId(16);
        d.owner = email;
        d.product = p;
        d.name = firstText(body, p.get("name"), "deviceName", "name");
        d.description = firstText(body, "", "deviceDescription", "description", "desc");
        for (Object f : list(p.get("firmwares"))) if (d.fw == null || Boolean.TRUE.equals(map(f).get("defaultprodfw"))) d.fw = fwRef(map(f));
        long now = System.currentTimeMillis();
        for (Object t : list(p.get("dataChannels"))) {
            Map<String, Object> c = copy(map(t));
            Map<String, Object> unit = map(c.get("unitType")), format = c.get("format") == null ? new LinkedHashMap<>() : map(c.get("format"));
            format.putIfAbsent("unitTypes", unit.get("unitTypeId"));
            format.putIfAbsent("showCurrent", false);
            c.put("format", format);
            c.putIfAbsent("description", "");
            c.putIfAbsent("isHidden", false);
            c.putIfAbsent("isControllable", false);
            Map<String, Object> initial = map(c.remove("initial"));
            Map<String, Object> point = obj("recordedAt", now, "values", normalize(initial));
            c.put("dataPoint", point);
            c.put("alert", null);
            d.channels.put(str(c.get("dataChnId")), c);
            d.points.computeIfAbsent(str(c.get("dataChnId")), k -> new ArrayList<>()).add(point);
        }
        devices.put(d.id, d);
        return obj("deviceId", d.id, "deviceKey", d.key, "chipName", p.get("chipName"), "prodId", p.get("prodId"), "name", d.name);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> findProduct(Object o) {
        if (o instanceof String) return products.get(o);
        Iterable<Object> values = o instanceof Map ? ((Map<String, Object>) o).values() : o instanceof List ? (List<Object>) o : List.of();
        for (Object v : values) { Map<String, Object> p = findProduct(v); if (p != null) return p; }
        return null;
    }

    /** The user's devices in the order they were made, page by page (pages start at 1). */
    synchronized Map<String, Object> listDevices(String email, long page, long limit) {
        List<Object> out = new ArrayList<>();
        long skip = (Math.max(page, 1) - 1) * Math.max(limit, 1), i = 0;
        for (Device d : devices.values()) {
            if (!d.owner.equals(email) || i++ < skip || out.size() >= Math.max(limit, 1)) continue;
            out.add(obj("deviceId", d.id, "name", d.name, "description", d.description, "prodId", d.product.get("prodId"),
                    "prodName", d.product.get("name"), "prodVersion", d.product.get("version"), "privilege", "owner",
                    "isHeartbeating", heartbeating(d), "isActive", true, "isTest", isTest(d), "alert", d.alert,
                    "deviceImageURL", d.product.getOrDefault("image", "")));
        }
        return obj("results", out);
    }

    /** The device with its product, display configs, channels (current point and alert) and firmware. */
    synchronized Map<String, Object> deviceDetail(String email, String id, String base) {
        Device d = own(email, id);
        Map<String, Object> p = d.product;
        List<Object> configs = new ArrayList<>();
        List<Object> order = p.get("displayOrder") != null ? list(p.get("displayOrder")) : new ArrayList<>(d.channels.keySet());
        for (Object chn : order) {
            Map<String, Object> c = d.channels.get(str(chn));
            int type = type(c);
            boolean history = type != 3 && type != 4 && type != 5 && type != 7 && type != 10 && type != 14 && type != 16 && type != 17;
            configs.add(obj("displayType", type, "streamTypeId", type, "dataChnIds", List.of(chn), "format", c.get("format"),
                    "showHistory", history, "displayOrder", configs.size(), "configs", obj("histroy", history, "graph", "line")));
        }
        Map<String, Object> product = obj("prodId", p.get("prodId"), "prodKey", p.get("prodKey"), "name", p.get("name"),
                "description", p.get("description"), "version", p.get("version"), "chipName", p.get("chipName"),
                "createdByNickName", p.get("createdByNickName"), "prodIndType", p.get("prodIndType"), "prodAppType", p.get("prodAppType"),
                "images", image(p, base), "displayConfigs", configs);
        Map<String, Object> info = obj("deviceId", d.id, "deviceKey", d.key, "deviceName", d.name, "deviceDescription", d.description,
                "trustIpRange", "", "lastIp", d.lastIp, "isVerified", true, "isActive", true, "isTest", isTest(d),
                "isHeartbeating", heartbeating(d), "privilege", "owner", "product", product, "fw", d.fw, "alert", d.alert,
                "deviceImageURL", p.getOrDefault("image", ""), "dataChannels", new ArrayList<>(d.channels.values()));
        return obj("results", List.of(copy(info)));
    }

    /** Clears the channel's alert; the device keeps the newest alert left on its channels. */
    synchronized Map<String, Object> dismissAlert(String email, String id, String chn) {
        Device d = own(email, id);
        Map<String, Object> c = channel(d, chn);
        c.put("alert", null);
        events.emit("/devices/" + id + "/dataChannels/" + chn + "/dataChannelAlert", obj("deviceId", id, "dataChnId", chn, "alert", null));
        updateDeviceAlert(d, true);
        return obj("message", "Alert dismissed");
    }

    /** The device for the graph and video pages, which carry its key instead of a bearer. */
    synchronized Device deviceByKey(String id, String key) {
        Device d = devices.get(id);
        return d != null && d.key.equals(key) ? d : null;
    }

    /** A channel's points with start <= recordedAt <= end (ms), oldest first. */
    synchronized List<Map<String, Object>> points(Device d, String chn, long start, long end) {
        List<Map<String, Object>> pts = new ArrayList<>();
        for (Map<String, Object> pt : d.points.getOrDefault(chn, List.of()))
            if (num(pt.get("recordedAt")) >= start && num(pt.get("recordedAt")) <= end) pts.add(pt);
        pts.sort(Comparator.comparingLong(pt -> num(pt.get("recordedAt"))));
        return pts;
    }

    synchronized Map<String, Object> listAllDevices() {
        List<Object> out = new ArrayList<>();
        for (Device d : devices.values())
            out.add(obj("deviceId", d.id, "deviceKey", d.key, "name", d.name, "owner", d.owner, "prodId", d.product.get("prodId"),
                    "dataChnIds", new ArrayList<>(d.channels.keySet())));
        return obj("results", out);
    }

    // ---- data points and alerts -------------------------------------------------------------

    synchronized Map<String, Object> upload(String email, String id, Map<String, Object> body) {
        return store(own(email, id), body);
    }

    /** The device's own upload: its key instead of a bearer. */
    synchronized Map<String, Object> deviceUpload(String id, String key, Map<String, Object> body, String ip) {
        Device d = devices.get(id);
        if (d == null || key == null || !d.key.equals(key)) throw new Fail(403, "Unknown device or wrong device key");
        d.lastSeen = System.currentTimeMillis();
        d.lastIp = ip;
        return store(d, body);
    }

    /** Stores each point, makes it the channel's current point, checks triggers, emits the events. */
    private Map<String, Object> store(Device d, Map<String, Object> body) {
        List<Object> items = list(body.get("datapoints"));
        if (items.isEmpty()) throw new Fail(400, "Expected {\"datapoints\":[{\"dataChnId\":...,\"values\":{...}}]}");
        for (Object o : items) { Map<String, Object> it = map(o); channel(d, str(it.get("dataChnId"))); if (!(it.get("values") instanceof Map)) throw new Fail(400, "values must be an object"); }
        for (Object o : items) {
            Map<String, Object> it = map(o), c = d.channels.get(str(it.get("dataChnId")));
            String chn = str(c.get("dataChnId"));
            long at = it.get("recordedAt") instanceof Number ? ((Number) it.get("recordedAt")).longValue() : System.currentTimeMillis();
            Map<String, Object> previous = map(map(c.get("dataPoint")).get("values"));
            Map<String, Object> point = obj("recordedAt", at, "values", normalize(map(it.get("values"))));
            d.points.computeIfAbsent(chn, k -> new ArrayList<>()).add(point);
            c.put("dataPoint", point);
            Map<String, Object> before = map(c.get("alert")), alert = evaluate(d, c, previous, map(point.get("values")));
            if (alert != null) c.put("alert", alert);
            else if (before != null) c.put("alert", null);
            String ev = "/devices/" + d.id + "/dataChannels/" + chn;
            events.emit(ev, obj("deviceId", d.id, "dataChnId", chn, "recordedAt", at, "values", copy(map(point.get("values"))),
                    "dataPoint", copy(point), "alert", copy(map(c.get("alert")))));
            if (alert != null || before != null) {
                events.emit(ev + "/dataChannelAlert", obj("deviceId", d.id, "dataChnId", chn, "alert", copy(map(c.get("alert")))));
                updateDeviceAlert(d, alert != null);
            }
        }
        return obj("message", items.size() + " data point(s) stored", "deviceId", d.id);
    }

    /** The alert of the first activated trigger group whose criterion on this channel trips, or null. */
    private Map<String, Object> evaluate(Device d, Map<String, Object> c, Map<String, Object> before, Map<String, Object> now) {
        String chn = str(c.get("dataChnId"));
        for (Object g : list(d.product.get("triggers"))) {
            Map<String, Object> grp = map(g);
            Boolean active = d.groupActive.get(str(grp.get("ntfCritGrpId")));
            if (!Boolean.TRUE.equals(active != null ? active : grp.get("isProdActivated"))) continue;
            for (Object o : list(grp.get("ntfcrits"))) {
                Map<String, Object> crit = map(o);
                if (!chn.equals(crit.get("dataChnId"))) continue;
                String threshold = d.thresholds.getOrDefault(num(crit.get("ntfCritId")), str(crit.get("defaultThresholdValue")));
                if (trips(str(crit.get("operand")), before, now, threshold))
                    return obj("timestamp", System.currentTimeMillis(), "deviceId", d.id, "dataChnId", chn,
                            "severityName", grp.get("severityName"), "triggerName", grp.get("name"), "severityColor", grp.get("severityColor"));
            }
        }
        return null;
    }

    private static boolean trips(String operand, Map<String, Object> before, Map<String, Object> now, String threshold) {
        if ("\u2260".equals(operand)) return before != null && !before.equals(now);    // onChange
        String v = str(now.get("value"));
        if (v == null || threshold == null) return false;
        Double a = toDouble(v), t = toDouble(threshold);
        switch (String.valueOf(operand)) {
            case ">": return a != null && t != null && a > t;
            case "<": return a != null && t != null && a < t;
            case "=": return a != null && t != null ? a.doubleValue() == t.doubleValue() : v.equals(threshold);
            default: return false;
        }
    }

    /** The device's alert is the newest alert on its channels; emits deviceAlert when it changed (or always). */
    private void updateDeviceAlert(Device d, boolean always) {
        Map<String, Object> newest = null;
        for (Map<String, Object> c : d.channels.values()) {
            Map<String, Object> a = map(c.get("alert"));
            if (a != null && (newest == null || num(a.get("timestamp")) > num(newest.get("timestamp")))) newest = a;
        }
        if (!always && Objects.equals(newest, d.alert)) return;
        d.alert = newest;
        events.emit("/devices/" + d.id + "/deviceAlert", obj("deviceId", d.id, "alert", copy(newest)));
    }

    /** Newest first, start/end in ms (inclusive), then offset/limit; isOverflow when more remain. */
    synchronized Map<String, Object> history(String email, String id, String chn, long start, long end, long offset, long limit) {
        Device d = own(email, id);
        channel(d, chn);
        List<Map<String, Object>> pts = points(d, chn, start, end);
        java.util.Collections.reverse(pts);
        int from = (int) Math.min(Math.max(offset, 0), pts.size()), to = (int) Math.min(from + Math.max(limit, 0), pts.size());
        return obj("message", "success", "deviceId", id, "dataChannels", List.of(obj("dataChnId", chn,
                "isOverflow", to < pts.size(), "dataPoints", new ArrayList<>(pts.subList(from, to)))));
    }

    // ---- trigger groups ----------------------------------------------------------------------

    /** The product's trigger groups with this device's activation and thresholds. */
    synchronized Map<String, Object> criteria(String email, String id) {
        Device d = own(email, id);
        List<Object> groups = new ArrayList<>();
        for (Object g : list(d.product.get("triggers"))) {
            Map<String, Object> grp = map(g);
            List<Object> crits = new ArrayList<>();
            for (Object o : list(grp.get("ntfcrits"))) {
                Map<String, Object> crit = map(o), c = channel(d, str(crit.get("dataChnId")));
                Map<String, Object> unit = map(c.get("unitType"));
                crits.add(obj("ntfCritId", crit.get("ntfCritId"), "name", crit.get("name"), "operand", crit.get("operand"),
                        "dataChnId", crit.get("dataChnId"), "streamId", streamId(d, str(crit.get("dataChnId"))), "streamTypeId", type(c),
                        "unitType", unit, "thresholdValue", d.thresholds.get(num(crit.get("ntfCritId"))),
                        "defaultThresholdValue", crit.get("defaultThresholdValue"),
                        "format", obj("unitTypes", String.valueOf(unit.get("unitTypeId")), "results", map(c.get("format")).get("results"))));
            }
            groups.add(obj("ntfCritGrpId", grp.get("ntfCritGrpId"), "name", grp.get("name"),
                    "isDeviceActivated", d.groupActive.get(str(grp.get("ntfCritGrpId"))), "isProdActivated", grp.get("isProdActivated"),
                    "ntfcrits", crits, "ntfmths", grp.get("ntfmths")));
        }
        return obj("deviceNtfCritGrps", groups);
    }

    /** isActivated null keeps the activation; each ntfcrits entry sets a threshold ("" or null: back to default). */
    synchronized Map<String, Object> updateCriteria(String email, String id, String groupId, Map<String, Object> body) {
        Device d = own(email, id);
        Map<String, Object> grp = null;
        for (Object g : list(d.product.get("triggers"))) if (groupId.equals(map(g).get("ntfCritGrpId"))) grp = map(g);
        if (grp == null) throw new Fail(404, "No such trigger group: " + groupId);
        Map<Long, String> changes = new HashMap<>();
        for (Object o : list(body.get("ntfcrits"))) {
            Map<String, Object> u = map(o);
            Map<String, Object> crit = null;
            for (Object c : list(grp.get("ntfcrits")))
                if (Objects.equals(num(map(c).get("ntfCritId")), num(u.get("ntfCritId")))) crit = map(c);
            if (crit == null) throw new Fail(400, "No such criterion in " + groupId + ": " + u.get("ntfCritId"));
            changes.put(num(crit.get("ntfCritId")), u.get("thresholdValue") == null ? null : String.valueOf(u.get("thresholdValue")));
        }
        changes.forEach((k, v) -> { if (v == null || v.isEmpty()) d.thresholds.remove(k); else d.thresholds.put(k, v); });
        if (body.get("isActivated") instanceof Boolean) d.groupActive.put(groupId, (Boolean) body.get("isActivated"));
        Boolean active = d.groupActive.get(groupId);
        boolean on = Boolean.TRUE.equals(active != null ? active : grp.get("isProdActivated"));
        return obj("message", "Trigger \"" + grp.get("name") + "\" saved (" + (on ? "on" : "off") + ")");
    }

    // ---- firmware ----------------------------------------------------------------------------

    synchronized Map<String, Object> firmwares(String email, String id) {
        return obj("results", list(copy(own(email, id).product).get("firmwares")));
    }

    synchronized Map<String, Object> pushFirmware(String email, String id, String fwId) {
        Device d = own(email, id);
        for (Object f : list(d.product.get("firmwares")))
            if (fwId.equals(map(f).get("fwId"))) {
                d.fw = fwRef(map(f));
                return obj("message", "Firmware " + d.fw.get("version") + " pushed to " + d.name, "fw", d.fw);
            }
        throw new Fail(404, "No such firmware for this device: " + fwId);
    }

    private static Map<String, Object> fwRef(Map<String, Object> f) {
        return obj("fwId", f.get("fwId"), "name", f.get("name"), "version", f.get("version"), "description", f.get("description"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Device own(String email, String id) {
        Device d = devices.get(id);
        if (d == null || !d.owner.equals(email)) throw new Fail(404, "No such device: " + id);   // never 401: that would start a refresh
        return d;
    }

    static Map<String, Object> channel(Device d, String chn) {
        Map<String, Object> c = d.channels.get(chn);
        if (c == null) throw new Fail(404, "No such data channel: " + chn);
        return c;
    }

    private static int type(Map<String, Object> c) { return num(map(c.get("channelType")).get("dataChnTypeId")).intValue(); }
    private static int streamId(Device d, String chn) { return new ArrayList<>(d.channels.keySet()).indexOf(chn) + 1; }
    private static boolean isTest(Device d) { return !String.valueOf(d.product.get("chipName")).contains("MT7681"); }
    private static boolean heartbeating(Device d) { return System.currentTimeMillis() - d.lastSeen < 60_000; }

    /** value and period become strings, status an integer, the coordinates numbers, as the app's entities read them. */
    private static Map<String, Object> normalize(Map<String, Object> values) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (values == null) return out;
        values.forEach((k, v) -> {
            if (v == null) return;
            if (k.equals("value") || k.equals("period")) out.put(k, String.valueOf(v));
            else if (k.equals("status")) out.put(k, toDouble(String.valueOf(v)) == null ? v : toDouble(String.valueOf(v)).intValue());
            else if (k.equals("latitude") || k.equals("longitude") || k.equals("altitude")) out.put(k, toDouble(String.valueOf(v)));
            else out.put(k, v);
        });
        return out;
    }

    private static String firstText(Map<String, Object> body, Object dflt, String... keys) {
        for (String k : keys) if (body.get(k) instanceof String && !((String) body.get(k)).isBlank()) return (String) body.get(k);
        return String.valueOf(dflt);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked") static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> list(Object o) { return o == null ? List.of() : (List<Object>) o; }
    static String str(Object o) { return o == null ? null : String.valueOf(o); }
    static Long num(Object o) { return o == null ? null : o instanceof Number ? ((Number) o).longValue() : toDouble(String.valueOf(o)) == null ? null : toDouble(String.valueOf(o)).longValue(); }
    static Double toDouble(String s) { try { return Double.valueOf(s.trim()); } catch (RuntimeException e) { return null; } }

    /** A deep copy, so that what is sent or handed out never shares maps with the state. */
    static Map<String, Object> copy(Map<String, Object> m) {
        try { return m == null ? null : map(Web.JSON.readValue(Web.JSON.writeValueAsBytes(m), Object.class)); }
        catch (IOException e) { throw new IllegalStateException(e); }
    }

    static String randomId(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return b.toString();
    }
}
