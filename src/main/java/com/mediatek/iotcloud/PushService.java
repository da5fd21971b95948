/*
 * IntentService that ThirdPartyBroadcastReceiver starts for each incoming push; its only
 * per-intent work is releasing the wake lock taken when it was started wakefully.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PushService extends IntentService {

    private static Class<? extends Activity> activityClass = null;

    public PushService() {
        super("PushService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Releases the wake lock held by startWakefulService on pre-O devices; intents started
        // through startForegroundService carry no lock to release.
        ThirdPartyBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int icon = R.drawable.ic_launcher;
        // On Android O and later a service started with startForegroundService must call
        // startForeground soon, so onCreate creates the low-importance channel if it is absent and
        // posts notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel("MCS_CHANNEL_ID_2") == null) {
                nm.createNotificationChannel(new NotificationChannel(
                        "MCS_CHANNEL_ID_2",
                        getString(R.string.channel_name2),
                        NotificationManager.IMPORTANCE_LOW));
            }

            Notification.Builder builder = new Notification.Builder(this, "MCS_CHANNEL_ID_2");

            builder.setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(getString(R.string.push_service))
                    .build();

            startForeground(1, builder.build());
        }
    }
}
