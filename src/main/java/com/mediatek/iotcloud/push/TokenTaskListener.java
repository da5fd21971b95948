/*
 * The IDs are captured when FcmRegistrar's constructor requests the instance ID, because the task
 * finishes later. The registration ID is the one read from preferences, so onTokenResult can
 * compare it with the new token and save the token only when it differs.
 */
package com.mediatek.iotcloud.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands the stored registration ID and the sender ID to onTokenResult, with the finished task.
 */
final class TokenTaskListener implements OnCompleteListener {
    private final FcmRegistrar registrar;
    private final String storedRegId;
    private final String senderId;

    private TokenTaskListener(FcmRegistrar registrar, String storedRegId, String senderId) {
        this.registrar = registrar;
        this.storedRegId = storedRegId;
        this.senderId = senderId;
    }

    public static OnCompleteListener create(FcmRegistrar registrar, String storedRegId, String senderId) {
        return new TokenTaskListener(registrar, storedRegId, senderId);
    }

    @Override
    public void onComplete(Task task) {
        registrar.onTokenResult(storedRegId, senderId, task);

    }
}
