/*
 * Starts a new activity from whichever activity ActivityStack records as current, optionally
 * attaching one Serializable extra and finishing that activity; getInstance lazily creates the
 * single shared navigator.
 */
package com.mediatek.iotcloud;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

@Deprecated
public class ActivityNavigator {

    private static ActivityNavigator instance = null;

    private ActivityNavigator() {
        // Prevent outside class instantiation
    }

    public static synchronized ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void navigate(Class<?> cls, boolean destroy, Serializable object) {
        Context activity = ActivityStack.getCurrentActivity();
        Intent intent = new Intent(activity, cls);
        if (object != null) {
            intent.putExtra("INTENT_MSG", object);
        }
        activity.startActivity(intent);
        // Finishing happens only after startActivity, so the launch uses a context that is still
        // alive; a given extra is stored under INTENT_MSG.
        if (destroy) {
            ActivityStack.getCurrentActivity().finish();
        }
    }
}
