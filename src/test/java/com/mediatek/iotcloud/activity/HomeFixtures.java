package com.mediatek.iotcloud.activity;

import android.os.Looper;

import com.google.gson.Gson;
import com.mediatek.mcs.entity.RegisterDeviceEntity;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tests' side of the cloud stand-in: users sign in and devices and phones are made through
 * its own calls, as the app makes them. Users: carol (no devices), dave (a few), erin (paging).
 */
final class HomeFixtures {

    private HomeFixtures() {
    }

    static JSONObject call(String method, String url, String bearer, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (code >= 400) {
                throw new IOException(code + " " + text);
            }
            try {
                return new JSONObject(text);
            } catch (org.json.JSONException e) {
                throw new IOException(text, e);
            }
        }
    }

    /**
     * Signs in on the stand-in and keeps the user, tokens and user info as the app does after its
     * own sign-in. Returns the access token.
     */
    static String signIn(String email, String password) throws Exception {
        McsUser user = McsUser.getInstance();
        user.setEmail(email);
        user.setPassword(password);
        user.saveToPref(call("POST", RequestApi.getOauthServer() + "/login/thirdparty", null,
                "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password));
        McsUserInfo.getInstance().saveToPref(call("GET", RequestApi.getUSER_INFO(), user.getAccessToken(), null));
        return user.getAccessToken();
    }

    /** POST /devices with the body the device-edit screen sends; returns deviceId and deviceKey. */
    static JSONObject createDevice(String token, String name) throws IOException {
        String body = new Gson().toJson(new RegisterDeviceEntity("", "P-SHOWCASE", name, "", ""));
        return call("POST", RequestApi.getDEVICES(), token, body);
    }

    /** Registers a phone as the push installer does and keeps its id as the app does. */
    static String registerPhone(String token) throws Exception {
        String id = call("POST", RequestApi.getMOBILES(), token,
                "{\"name\":\"Robolectric\",\"regToken\":\"rt-" + System.nanoTime() + "\",\"mobileTypeId\":1}")
                .getString("mobileId");
        McsMobile.getInstance().setMobileId(id);
        McsMobile.getInstance().savePref();
        return id;
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 15 s. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
