/*
 * Configures BaseMcsPushBroadcastReceiver for this app with DevicesActivity as its activity class
 * and the launcher mipmap as its large icon; both push paths broadcast to it with action
 * com.mediatek.mcs.push.intent.RECEIVE.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mediatek.iotcloud.activity.DevicesActivity;
import com.mediatek.iotcloud.push.BaseMcsPushBroadcastReceiver;

public class AppPushBroadcastReceiver extends BaseMcsPushBroadcastReceiver {

    @Override
    protected Class<? extends Activity> getActivityClass() {
        return DevicesActivity.class;
    }

    @Override
    protected Bitmap getLargeIcon(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
    }
}
