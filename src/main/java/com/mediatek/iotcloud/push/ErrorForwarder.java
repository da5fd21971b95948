package com.mediatek.iotcloud.push;

import com.mediatek.mcs.domain.McsResponse;

/**
 * Relays an error, unchanged, to the registration callback.
 */
final class ErrorForwarder implements McsResponse.ErrorListener {

    private final c.a.b_2 callback;

    private ErrorForwarder(c.a.b_2 callback) {
        this.callback = callback;
    }

    public static McsResponse.ErrorListener create(c.a.b_2 callback) {
        return new ErrorForwarder(callback);
    }

    @Override
    public void onError(Exception exception) {
        callback.onError(exception);

    }
}
