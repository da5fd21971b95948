/*
 * Drives the app's push paths and checks the notifications they post, as recorded by Robolectric's
 * notification manager. One test calls the Firebase messaging service directly. One sends the
 * legacy c2dm broadcast to the app's package and also checks that the PushService it starts runs
 * in the foreground. One calls a push receiver subclass directly, with no activity class and a
 * plain-text app label. assertAlertNotification holds the checks shared by the first two: exactly
 * one notification, on channel MCS_CHANNEL_ID_1, with the alert as its text, the device name as
 * its summary and a tap intent for DevicesActivity.
 */
package com.mediatek.iotcloud;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.mediatek.iotcloud.activity.DevicesActivity;
import com.mediatek.iotcloud.push.BaseMcsPushBroadcastReceiver;
import com.mediatek.mcs.push.McsRegisterMobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification with the device name and alert text. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * The device arrives as JSON text inside the push data; of its fields, only the name Kitchen
     * board is checked, as the notification's summary.
     */
    private static final String DEVICE = "{\"id\":\"D1\",\"name\":\"Kitchen board\",\"url\":\"\"}";

    @Test
    public void firebaseMessageShowsNotificationWithDeviceAndAlert() {
        Map<String, String> data = new HashMap<>();
        data.put("alert", "Too hot: 31");
        data.put("device", DEVICE);
        McsFirebaseMessagingService service = Robolectric.buildService(McsFirebaseMessagingService.class).create().get();
        // The service's handler is called directly with the message, so no Firebase connection
        // takes part.
        service.onMessageReceived(new RemoteMessage("mcs", data, null));

        assertAlertNotification("Too hot: 31");
    }

    @Test
    public void legacyC2dmMessageStartsPushServiceAndShowsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to the app's own package, so only its receivers for this
        // action get it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("alert", "Door open").putExtra("device", DEVICE));

        assertAlertNotification("Door open");
        // Robolectric only records the start, so the service is then created from the recorded
        // intent to check that its foreground notification uses a second channel,
        // MCS_CHANNEL_ID_2.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), started.getComponent().getClassName());
        PushService pushService = Robolectric.buildService(PushService.class, started).create().get();
        assertEquals("MCS_CHANNEL_ID_2", shadowOf(pushService).getLastForegroundNotification().getChannelId());
    }

    @Test
    public void receiverWithNoActivityAndAPlainTextAppLabelStillNotifiesAndRegisters() {
        ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
        // With labelRes cleared, the label has to come from nonLocalizedLabel, so both the
        // notification title and the registration's appName must read the plain text.
        app.labelRes = 0;
        app.nonLocalizedLabel = "Plain label";
        BaseMcsPushBroadcastReceiver receiver = new BaseMcsPushBroadcastReceiver() {
            @Override protected Bitmap getLargeIcon(Context context) { return null; }
            // A null activity class must still give a tap intent, one with no component, which is
            // checked below.
            @Override protected Class<? extends Activity> getActivityClass() { return null; }
        };
        Bundle data = new Bundle();
        data.putString("alert", "Door open");
        data.putString("device", DEVICE);
        receiver.onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.mediatek.mcs.push.intent.RECEIVE").putExtra("pushData", data));

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Plain label", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(shadowOf(n.contentIntent).getSavedIntent().getComponent());
        // The mobile registration's JSON text must also carry the plain label as appName.
        assertTrue(new McsRegisterMobile("token", "key").toString().contains("\"appName\":\"Plain label\""));
    }

    private static void assertAlertNotification(String alert) {
        // Idling runs whatever the receiver or service posted to the main thread, so its
        // notification is present before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("MCS_CHANNEL_ID_1", n.getChannelId());
        assertEquals(alert, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Kitchen board", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
        // tapping it opens the home screen
        assertEquals(DevicesActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
