package com.mediatek.iotcloud.activity;

import com.mediatek.mcs.domain.McsResponse;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Keeps the activity it was created for and hands every error to it unchanged, including null.
 */
final class AuthErrorListener implements McsResponse.ErrorListener {

    private final BaseAuthActivity activity;

    private AuthErrorListener(BaseAuthActivity activity) {
        this.activity = activity;
    }

    public static McsResponse.ErrorListener create(BaseAuthActivity activity) {
        return new AuthErrorListener(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onError(Exception e) {
        activity.handleAuthError(e);
    }
}
