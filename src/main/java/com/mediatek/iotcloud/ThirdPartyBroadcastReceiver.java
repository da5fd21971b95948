/*
 * Handles C2DM receive broadcasts by starting PushService with the same intent and then forwarding
 * its extras to AppPushBroadcastReceiver; any other action is only logged.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.mediatek.mcs.McsLog;

public class ThirdPartyBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        McsLog.d("ThirdPartyBroadcastReceiver_getAction:" + intent.getAction());

        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            ComponentName componentName = new ComponentName(context.getPackageName(),
                    PushService.class.getName());

            // From Android O a background app cannot start a plain service, so
            // startForegroundService is used and PushService.onCreate calls startForeground; older
            // versions start it wakefully, and PushService releases that wake lock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                context.startForegroundService(intent.setComponent(componentName));

            } else {
                startWakefulService(context, intent.setComponent(componentName));
                setResultCode(Activity.RESULT_OK);
            }

            Intent pushIntent = new Intent(context, AppPushBroadcastReceiver.class);
            pushIntent.setAction("com.mediatek.mcs.push.intent.RECEIVE");
            // setComponent above changed the received intent itself, but its extras stay intact
            // and become the pushData Bundle.
            pushIntent.putExtra("pushData", intent.getExtras());
            pushIntent.setPackage(context.getPackageName());
            context.sendBroadcast(pushIntent);
        }
    }
}
