package com.mediatek.iotcloud.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Argument order matters: appId holds the stored registration ID and appKey the sender ID,
 * matching the first two parameters of onTokenResult.
 */
final class TokenTaskListener implements OnCompleteListener {
    private final FcmRegistrar registrar;
    private final String appId;
    private final String appKey;

    private TokenTaskListener(FcmRegistrar registrar, String appId, String appKey) {
        this.registrar = registrar;
        this.appId = appId;
        this.appKey = appKey;
    }

    public static OnCompleteListener create(FcmRegistrar registrar, String appId, String appKey) {
        return new TokenTaskListener(registrar, appId, appKey);
    }

    @Override
    public void onComplete(Task task) {
        registrar.onTokenResult(appId, appKey, task);

    }
}
