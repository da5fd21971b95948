/*
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (Firebase's work
 * is done by the Google Play services app and Google's servers, not rebuilt here): a plain Service
 * whose two callbacks a subclass overrides. Nothing arrives by itself: a run delivers a message or
 * a token by calling onMessageReceived / onNewToken on the created service.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
