/*
 * Turns MCS push broadcasts into user-facing behavior: a RECEIVE intent posts a notification, OPEN
 * starts the activity a subclass names, and DISMISS is by default only logged. For RECEIVE, the
 * "pushData" bundle goes through parsePushData for the device name and getAlertMessage for the
 * text, then showNotification builds and posts the notification. The notification manager, the
 * Android O channel and the builder are created on first use and kept on this receiver instance.
 * Subclasses supply the large icon and the activity class, and the small icon comes from manifest
 * meta-data.
 */
package com.mediatek.iotcloud.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.flavor.DefaultFlavorActions;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.flavor.IFlavorActions;

public abstract class BaseMcsPushBroadcastReceiver extends BroadcastReceiver {
    /**
     * Each of these is created lazily by showNotification and then reused by this receiver
     * instance; the channel field is only assigned on Android O and later.
     */
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private NotificationChannel notificationChannel;

    /**
     * Supplies the raw push data that parsePushData hands to Gson.
     */
    private final IFlavorActions flavorActions = new DefaultFlavorActions();

    @Override
    public void onReceive(Context context, Intent intent) {
        McsLog.d(String.format("onReceive:%s:%s", context.getPackageName(), intent.getAction()));

        // Only these three actions are handled, and any other action is logged above and ignored.
        // Each branch calls an overridable method, so a subclass can change one reaction without
        // redoing the dispatch.
        if ("com.mediatek.mcs.push.intent.RECEIVE".equals(intent.getAction())) {
            handlePushReceive(context, intent);
        } else if ("com.mediatek.mcs.push.intent.OPEN".equals(intent.getAction())) {
            handlePushOpen(context, intent);
        } else if ("com.mediatek.mcs.push.intent.DISMISS".equals(intent.getAction())) {
            handlePushDismiss(context, intent);
        }
    }

    protected void handlePushReceive(Context context, Intent intent) {
        McsLog.d("onPushReceive:");
        // The bundle under the "pushData" extra is what both parsePushData and getAlertMessage
        // read from.
        showNotification(context, intent.getBundleExtra("pushData"));
    }

    protected void handlePushOpen(Context context, Intent intent) {
        //User open the notif
        Class<? extends Activity> activityClass = getActivityClass();
        if (activityClass != null) {
            Intent intentCall = new Intent(context, activityClass);
            // A receiver's context is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. With a null activity class nothing is started.
            intentCall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentCall);
        }
    }

    protected void handlePushDismiss(Context context, Intent intent) {
        //User dismiss the notif
        McsLog.d("onPushDismiss. User dismiss the notif");
    }

    /**
     *
     * @return the icon set in the manifest meta-data, or R.drawable.default_notif_icon
     */
    protected int getNotificationIcon(Context context) {
        int resId = R.drawable.default_notif_icon;
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the app has no meta-data bundle, metaData is null and getInt throws
            // NullPointerException, which is caught below, so the default icon stays. Meta-data
            // present but without this key also yields the default.
            resId = metaData.getInt("com.mediatek.mcs.push.notification_icon", R.drawable.default_notif_icon);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
        }
        return resId;
    }

    protected abstract Bitmap getLargeIcon(Context context);

    protected abstract Class<? extends Activity> getActivityClass();

    protected void showNotification(Context context, Bundle data) {
        // Parsing comes first so the log line below can include the device name; push data that
        // fails to parse gives empty strings.
        PushPayload device = parsePushData(data);
        String message = getAlertMessage(data);
        McsLog.d(String.format("onMessageReceived message:%s,device.getName:%s", message,
            device.getName()));

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        }

        // Channels exist only from Android O (API 26). The channel is created only when no channel
        // with this ID is found, so changing the name, description or importance here does not
        // alter a channel that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = notificationManager.getNotificationChannel("MCS_CHANNEL_ID_1");
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel("MCS_CHANNEL_ID_1",
                        context.getString(R.string.channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription(context.getString(R.string.channel_description));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationBuilder == null) {
            // Before O the builder takes no channel ID; on O and later it posts to the channel set
            // up above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new Notification.Builder(context, "MCS_CHANNEL_ID_1");
            } else {
                notificationBuilder = new Notification.Builder(context);
            }
        }

        // With no activity class, tapping the notification opens nothing, as in handlePushOpen.
        Intent intent = getActivityClass() == null ? new Intent() : new Intent(context, getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The app's label serves as the title, the big-content title and the group key, so this
        // app's notifications share one group.
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Notification.BigTextStyle bigStyle = new Notification.BigTextStyle()
                .setBigContentTitle(appName)
                .setSummaryText(device.getName())
                .bigText(message);

        // The builder is reused across calls, so every field is set again here. Request code 0 and
        // an identical intent make all notifications share one PendingIntent, which
        // FLAG_UPDATE_CURRENT refreshes. FLAG_IMMUTABLE: required from target SDK 31 on.
        notificationBuilder.setAutoCancel(true)
                .setStyle(bigStyle)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(getNotificationIcon(context))
                .setLargeIcon(getLargeIcon(context))
                .setContentTitle(appName)
                .setContentText(message)
                .setTicker(message)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setGroup(appName)
                .setGroupSummary(false);

        // The ID is the current time in milliseconds cast to int, keeping its low 32 bits, so each
        // post usually gets a new ID and does not replace earlier notifications; two posts in the
        // same millisecond share an ID and the later replaces the earlier.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    protected String getAlertMessage(Bundle data) {
        String message = data.getString("alert");
        // A missing "alert" becomes an empty string, so the ticker, content text and big text are
        // never null.
        return message == null ? "" : message;
    }

    /**
     * Gson fills id, name and url from JSON keys of the same names; only name is read here, as the
     * notification's summary text.
     */
    public class PushPayload {
        private String id;
        private String name;
        private String url;

        public PushPayload(String id, String name, String url) {
            this.id = id;
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }
    }

    protected PushPayload parsePushData(Bundle data) {
        PushPayload device;
        try {
            // Any exception from reading or parsing the push data is logged and replaced by a
            // payload of empty strings, so posting the notification continues.
            device = new Gson().fromJson(flavorActions.getPushData(data), PushPayload.class);
        } catch (Exception e) {
            McsLog.e(e);
            device = new PushPayload("", "", "");
        }

        return device;
    }
}
