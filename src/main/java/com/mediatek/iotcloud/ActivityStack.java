/*
 * Keeps a process-wide list of activities plus the current one, so code without its own context,
 * such as ActivityNavigator, can reach the foreground activity; all state lives in one eagerly
 * created instance.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final String TAG = ActivityStack.class.getName();

    private static ActivityStack instance = new ActivityStack();

    private List<Activity> activities = new ArrayList<>();

    private Activity currentActivity = null;

    private ActivityStack() {
        // Prevent outside class instantiation
    }

    public static void push(Activity activity) {
        // Pushing an activity already in the list does not add it twice but still makes it
        // current.
        if (!instance.activities.contains(activity)) {
            instance.activities.add(activity);
        }
        instance.currentActivity = activity;
    }

    /**
     * If the removed activity was current, the last remaining entry becomes current, e.g. list [A,
     * B, C] with C current: pop(C) leaves [A, B] with B current, while pop(A) leaves C current.
     */
    public static void pop(Activity activity) {
        if (instance.activities.contains(activity)) {
            instance.activities.remove(activity);
        }
        if (instance.currentActivity == activity) {
            int size = instance.activities.size();
            instance.currentActivity = size > 0 ? instance.activities.get(size - 1) : null;
        }
    }

    /**
     * Each activity is finished in its own try, so one exception is logged without stopping the
     * rest; the list is only shrunk by pop.
     */
    public static void removeAllActivities() {
        for (Activity activity : instance.activities) {
            try {
                activity.finish();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    public static Activity getCurrentActivity() {
        return instance.currentActivity;
    }
}
