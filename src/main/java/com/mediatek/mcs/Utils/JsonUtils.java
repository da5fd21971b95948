package com.mediatek.mcs.Utils;

import com.google.gson.GsonBuilder;

/**
 * Gson helpers. Dates are written as ISO-8601, which both UIUtils.getFormattedGson() and a plain
 * new Gson() read back.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return UIUtils.getFormattedGson().toJson(object);
    }

    /**
     * Keeps null fields in the output, for bodies where null clears a value on the server.
     */
    public static String toJsonNullable(Object object) {
        return new GsonBuilder().serializeNulls().setDateFormat(UIUtils.DATE_FORMAT).create().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return UIUtils.getFormattedGson().fromJson(json, classOfT);
    }
}
