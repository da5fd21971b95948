/*
 * Shared success listener for the sign-in started on a new FCM token; on success it detaches both
 * listeners from McsSession and logs the outcome.
 */
package com.mediatek.iotcloud;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.domain.McsSession;

final class RegistrationSuccessListener implements McsResponse.SuccessListener {

    private static final RegistrationSuccessListener instance = new RegistrationSuccessListener();

    private RegistrationSuccessListener() {
        // Prevent outside class instantiation
    }

    public static McsResponse.SuccessListener getSuccessListener() {
        return instance;
    }

    @Override
    public void onSuccess(Object response) {
        // The response value is ignored; only the two McsSession listeners are reset to null.
        McsSession.getInstance().setSuccessListener(null);
        McsSession.getInstance().setErrorListener(null);
        McsLog.d("sendRegistrationToServer OK ");
    }

}
