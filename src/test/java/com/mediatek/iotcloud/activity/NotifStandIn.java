package com.mediatek.iotcloud.activity;

import android.os.Looper;

import com.mediatek.mcs.pref.McsUser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud stand-in (stubs/server on 127.0.0.1:8181) as a user sees it: signs in, makes a device
 * and reads what the server stored; the app's session gets the same tokens.
 */
final class NotifStandIn {

    static final String BASE = "http://127.0.0.1:8181";
    final String accessToken;

    NotifStandIn(String email, String password) throws Exception {
        JSONObject auth = call("POST", "/oauth/login/thirdparty", null,
                "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        accessToken = auth.getString("accessToken");
        McsUser.getInstance().setEmail(email);
        McsUser.getInstance().setToken(auth.getString("token"));
        McsUser.getInstance().setAccessToken(accessToken);
    }

    /** POST /mcs/v2/devices of the given product; returns the new device id. */
    String createDevice(String prodId, String name) throws Exception {
        return call("POST", "/mcs/v2/devices", accessToken,
                new JSONObject().put("prodId", prodId).put("deviceName", name).toString()).getString("deviceId");
    }

    JSONObject get(String path) throws Exception {
        return call("GET", "/mcs/v2" + path, accessToken, null);
    }

    JSONObject post(String path, JSONObject body) throws Exception {
        return call("POST", "/mcs/v2" + path, accessToken, body.toString());
    }

    private static JSONObject call(String method, String path, String bearer, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
        c.setRequestMethod(method);
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) text.write(buf, 0, n);
        }
        if (code >= 400) fail(method + " " + path + " -> " + code + " " + text);
        return new JSONObject(text.toString("UTF-8"));
    }

    /** Runs the main looper (Volley answers, posted loads, layout) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out waiting for " + what);
    }
}
