package com.mediatek.iotcloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.ServerSetting;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in tests' side of the cloud stand-in (stubs/server on 127.0.0.1:8181). The SDK keeps the
 * user and the server choice in process-wide singletons, so each test starts and ends signed out
 * on the global server.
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

    /** Runs the main looper until the condition holds, for up to 15 s (Volley answers on it). */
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

    /** A plain HTTP call to the stand-in; returns the connection with the answer read or pending. */
    public static HttpURLConnection http(String method, String url, String bearer, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("/") ? RequestApi.getLabsServer() + url : url)
                .openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        return c;
    }

    public static String body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
