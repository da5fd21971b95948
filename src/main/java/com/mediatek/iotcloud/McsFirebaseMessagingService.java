/*
 * Receives Firebase Cloud Messaging messages and token refreshes. A data payload is repackaged
 * into a Bundle and broadcast to AppPushBroadcastReceiver, the same target
 * ThirdPartyBroadcastReceiver uses, while a notification payload is only logged. A new token
 * triggers a fresh sign-in with the stored credentials, whose chain ends by registering the mobile
 * again.
 */
package com.mediatek.iotcloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mediatek.iotcloud.flavor.DefaultFlavorActions;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.flavor.IFlavorActions;
import com.mediatek.mcs.pref.McsUser;

public class McsFirebaseMessagingService extends FirebaseMessagingService {

    private final IFlavorActions flavorActions = new DefaultFlavorActions();

    protected io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        McsLog.d("From: " + remoteMessage.getFrom());

        if (remoteMessage.getData().size() > 0) {
            McsLog.d("FCM Message data payload: " + remoteMessage.getData());
            Context context = Mcs.getApplicationContext();
            // Only the alert and device keys are copied; a key missing from the data puts null
            // into the Bundle.
            final Bundle extras = new Bundle();
            extras.putString("alert", remoteMessage.getData().get("alert"));
            extras.putString("device", remoteMessage.getData().get("device"));
            Intent pushIntent = new Intent(context, AppPushBroadcastReceiver.class);
            pushIntent.setAction("com.mediatek.mcs.push.intent.RECEIVE");
            pushIntent.putExtra("pushData", extras);
            // setPackage keeps the broadcast inside this app, and the explicit receiver class
            // sends it straight to AppPushBroadcastReceiver.
            pushIntent.setPackage(context.getPackageName());
            context.sendBroadcast(pushIntent);
        }

        if (remoteMessage.getNotification() != null) {
            McsLog.d("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when a new FCM token is issued; signs in again with the stored credentials.
     */
    @Override
    public void onNewToken(String token) {
        McsLog.d("FCM onNewToken: " + token);
        // The token is only logged here; the outcome of the sign-in reaches the two shared
        // registration listeners.
        SignInManager.getInstance().signIn(McsUser.getInstance().getEmail(), McsUser.getInstance().getPassword(),
                RegistrationSuccessListener.getSuccessListener(), RegistrationErrorListener.getErrorListener());
    }

}
