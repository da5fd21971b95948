/*
 * Formats epoch millis or a Date as a "yyyy-MM-dd HH:mm:ss" label in the device's time zone, and
 * builds today's local midnight as a Calendar.
 */
package com.mediatek.mcs.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date labels. A missing time gives an empty label.
 */
public class DateUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String getDateString(Long millis) {
        return millis == null ? "" : getDateString(new Date(millis));
    }

    public static String getDateString(Date date) {
        // A new formatter is made on each call, so threads never share formatter state.
        return date == null ? "" : new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Midnight of today, local time.
     */
    public static Calendar getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY rather than HOUR, so 0 means midnight whatever the AM/PM field holds.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
