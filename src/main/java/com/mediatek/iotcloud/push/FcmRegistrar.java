package com.mediatek.iotcloud.push;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;

/**
 * Requests the FCM token on construction. The result arrives later through TokenTaskListener.
 */
public class FcmRegistrar {
    public interface TokenCallback {
        void onTokenReady(String regId, boolean isUpdateRegId);
    }

    private TokenCallback callback;
    /**
     * Read once at construction, so Mcs must be initialised before a registrar is created.
     */
    private Context context = Mcs.getApplicationContext();
    private McsResponse.ErrorListener errorListener;

    public FcmRegistrar(String senderId, TokenCallback callback, McsResponse.ErrorListener errorListener) {
        this.callback = callback;
        this.errorListener = errorListener;

        // Read the stored registration ID and request the current FCM token
        String regId = GcmPreference.getInstance().getRegistrationId(context);
        // getRegistrationId runs before the token request, so any update flag it sets is in place
        // when onTokenResult reads it. The getSenderId call in this log line can also set the
        // flag.
        McsLog.d(String.format("GcmPreference:regId:%s,senderId:save:%s/new:%s", regId, GcmPreference.getInstance().getSenderId(context), senderId));
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(TokenTaskListener.create(this, regId, senderId));
    }

    void onTokenResult(String storedRegId, String senderId, Task task) {
        // On failure the error listener is told, and onTokenReady is not called.
        if (!task.isSuccessful()) {
            McsLog.d("getInstanceId failed", task.getException());
            errorListener.onError(task.getException());
            return;
        }
        String regId = ((com.google.firebase.iid.InstanceIdResult) task.getResult()).getToken();

        McsLog.d(String.format("FCM getToken:%s", regId));
        // An empty stored registration ID always differs, so the new token is saved with the
        // current version.
        if (!regId.equals(storedRegId)) {
            // Save the new token
            GcmPreference.getInstance().saveRegistration(context, regId, senderId);
        }
        // The flag is read from GcmPreference, and saving does not reset it.
        callback.onTokenReady(regId, GcmPreference.getInstance().isUpdateRegId());
    }
}
