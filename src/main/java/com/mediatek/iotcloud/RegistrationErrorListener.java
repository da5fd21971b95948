/*
 * Shared error listener for the sign-in that McsFirebaseMessagingService.onNewToken starts; it
 * only logs the failure.
 */
package com.mediatek.iotcloud;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;

final class RegistrationErrorListener implements McsResponse.ErrorListener {

    private static final RegistrationErrorListener instance = new RegistrationErrorListener();

    private RegistrationErrorListener() {
        // Prevent outside class instantiation
    }

    public static McsResponse.ErrorListener getErrorListener() {
        return instance;
    }

    @Override
    public void onError(Exception error) {
        // An exception without a message is logged as Unexpected Error, so the log line never
        // shows null.
        McsLog.d(String.format("sendRegistrationToServer Failed: %s",
                error.getMessage() == null ? "Unexpected Error" : error.getMessage()));
    }

}
