/*
 * Stand-in for Splunk MINT's com.splunk.mint.Mint (crash-reporting service), which no registry
 * serves. It offers only the members the app calls. It sends nothing: the session data,
 * breadcrumbs and logged exceptions are kept in memory (the newest MAX_LINES of each) and written
 * to Log.d.
 */
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Mint {
    private static final String TAG = "Mint";
    private static final int MAX_LINES = 100;

    private static String apiKey;
    private static String userIdentifier;
    private static final Map<String, String> extraData = new LinkedHashMap<>();
    private static final List<String> breadcrumbs = new ArrayList<>();
    private static final List<Exception> exceptions = new ArrayList<>();

    private Mint() {
    }

    public static synchronized void initAndStartSession(Application application, String apiKey) {
        Mint.apiKey = apiKey;
        Log.d(TAG, "session started for " + application.getPackageName());
    }

    public static synchronized void setUserIdentifier(String userIdentifier) {
        Mint.userIdentifier = userIdentifier;
        Log.d(TAG, "user: " + userIdentifier);
    }

    public static synchronized void addExtraData(String key, String value) {
        extraData.put(key, value);
        Log.d(TAG, "extra data: " + key + "=" + value);
    }

    public static synchronized void leaveBreadcrumb(String breadcrumb) {
        keep(breadcrumbs, breadcrumb);
        Log.d(TAG, "breadcrumb: " + breadcrumb);
    }

    public static synchronized void logException(Exception exception) {
        keep(exceptions, exception);
        Log.d(TAG, "exception: " + exception);
    }

    private static <T> void keep(List<T> list, T item) {
        if (list.size() == MAX_LINES) {
            list.remove(0);
        }
        list.add(item);
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }

    public static synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public static synchronized Map<String, String> getExtraData() {
        return new LinkedHashMap<>(extraData);
    }

    public static synchronized List<String> getBreadcrumbs() {
        return new ArrayList<>(breadcrumbs);
    }

    public static synchronized List<Exception> getExceptions() {
        return new ArrayList<>(exceptions);
    }
}
