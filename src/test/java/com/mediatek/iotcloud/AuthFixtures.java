package com.mediatek.iotcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.mediatek.iotcloud.activity.DevicesActivity;
import com.mediatek.iotcloud.view.McsRecyclerView;
import com.mediatek.mcs.entity.RegisterDeviceEntity;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;
import com.mediatek.mcs.pref.ServerSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the cloud stand-in (stubs/server on 127.0.0.1:8181): users sign in and devices
 * and phones are made through its own calls, as the app makes them. Users: alice and bob (any
 * screen), carol (no devices), dave (a few), erin (paging). The SDK keeps the user and the server
 * choice in process-wide singletons, so the sign-in tests start and end signed out on the global
 * server.
 */
public final class AuthFixtures {

    public static final String EMAIL = "alice@example.com";
    public static final String PASSWORD = "alice-pass-1";

    private AuthFixtures() {
    }

    public static void signedOutOnGlobalServer() {
        McsUser.getInstance().clearPref();
        McsMobile.getInstance().clearPref();
        ServerSetting.getInstance().switchCurrentServer(ServerSetting.getInstance().getServerList().get(0));
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to 15 s (Volley answers on it). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        do {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (!condition.getAsBoolean());
    }

    /** Waits until the activity starts the one named, and returns its intent. */
    public static Intent waitForStart(Activity activity, Class<?> started) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(started.getSimpleName(), () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(started.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The intent of the screen the activity has just started, which must be the one named. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens the screen the activity has just started, which must be the one named. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Starts the home screen and waits until its first load has ended. */
    public static DevicesActivity startLoaded() throws InterruptedException {
        boolean[] loaded = {false};
        RequestQueue queue = RequestManager.getInstance().getRequestQueue(RuntimeEnvironment.getApplication());
        RequestQueue.RequestFinishedListener<Object> listener =
                request -> loaded[0] |= request.getUrl().endsWith("/devices");
        queue.addRequestFinishedListener(listener);
        DevicesActivity activity = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        waitFor("the first load", () -> loaded[0]);
        queue.removeRequestFinishedListener(listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The list's row at this position, once it is laid out. */
    public static View row(McsRecyclerView list, int position) throws InterruptedException {
        RecyclerView rv = list.getRealRecyclerView();
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A plain HTTP call to the stand-in; returns the connection with the answer read or pending. */
    public static HttpURLConnection http(String method, String url, String bearer, String content) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("/") ? RequestApi.getLabsServer() + url : url)
                .openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (content != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", content.startsWith("{")
                    ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(content.getBytes("UTF-8"));
            }
        }
        return c;
    }

    public static String body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A call to the stand-in that must succeed; returns its JSON answer. */
    public static JSONObject call(String method, String url, String bearer, String content) throws IOException {
        HttpURLConnection c = http(method, url, bearer, content);
        String text = body(c);
        if (c.getResponseCode() >= 400) {
            throw new IOException(method + " " + url + " -> " + c.getResponseCode() + " " + text);
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException(text, e);
        }
    }

    /**
     * Signs in on the stand-in and keeps the user, tokens and user info as the app does after its
     * own sign-in. Returns the access token.
     */
    public static String signIn(String email, String password) throws Exception {
        McsUser user = McsUser.getInstance();
        user.setEmail(email);
        user.setPassword(password);
        user.saveToPref(call("POST", RequestApi.getSIGN_IN(), null,
                "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + password));
        McsUserInfo.getInstance().saveToPref(call("GET", RequestApi.getUSER_INFO(), user.getAccessToken(), null));
        return user.getAccessToken();
    }

    /** POST /devices of P-SHOWCASE with the body the device-edit screen sends; returns deviceId and deviceKey. */
    public static JSONObject createDevice(String token, String name) throws IOException {
        return createDevice(token, name, "P-SHOWCASE");
    }

    public static JSONObject createDevice(String token, String name, String prodId) throws IOException {
        String body = new Gson().toJson(new RegisterDeviceEntity("", prodId, name, "", ""));
        return call("POST", RequestApi.getDEVICES(), token, body);
    }

    /** The device as the stand-in gives it, with its data channels. */
    public static JSONObject deviceInfo(String token, String deviceId) throws Exception {
        return call("GET", RequestApi.getDEVICE(deviceId), token, null).getJSONArray("results").getJSONObject(0);
    }

    /** The channel of this id among the device's data channels. */
    public static JSONObject channel(JSONObject deviceInfo, String chn) throws JSONException {
        JSONArray channels = deviceInfo.getJSONArray("dataChannels");
        for (int i = 0; i < channels.length(); i++) {
            if (chn.equals(channels.getJSONObject(i).getString("dataChnId"))) {
                return channels.getJSONObject(i);
            }
        }
        throw new AssertionError("no channel " + chn);
    }

    /** The channel's points on the stand-in, newest first. */
    public static JSONArray points(String token, JSONObject device, String chn) {
        try {
            return call("GET", RequestApi.getDATA_POINTS().replace("{deviceId}", device.getString("deviceId"))
                    .replace("{datachannelId}", chn), token, null)
                    .getJSONArray("dataChannels").getJSONObject(0).getJSONArray("dataPoints");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's own upload, as the stand-in's post command sends it. */
    public static void postAsDevice(JSONObject device, String chn, String value) throws Exception {
        String url = RequestApi.getLabsServer() + "/standin/devices/" + device.getString("deviceId")
                + "/datapoints?deviceKey=" + device.getString("deviceKey");
        call("POST", url, null, "{\"datapoints\":[{\"dataChnId\":\"" + chn + "\",\"values\":{\"value\":\"" + value + "\"}}]}");
    }

    /** Registers a phone as the push installer does and keeps its id as the app does. */
    public static String registerPhone(String token) throws Exception {
        String id = call("POST", RequestApi.getMOBILES(), token,
                "{\"name\":\"Robolectric\",\"regToken\":\"rt-" + System.nanoTime() + "\",\"mobileTypeId\":1}")
                .getString("mobileId");
        McsMobile.getInstance().setMobileId(id);
        McsMobile.getInstance().savePref();
        return id;
    }
}
