/*
 * Adapts McsResponse error callbacks to an RxJava CompletableEmitter: create wraps one emitter,
 * and each onError passes the exception straight to that emitter, ending its Completable with that
 * error.
 */
package com.mediatek.iotcloud.push;

import com.mediatek.mcs.domain.McsResponse;

final class ErrorForwarder implements McsResponse.ErrorListener {

    private final io.reactivex.CompletableEmitter callback;

    private ErrorForwarder(io.reactivex.CompletableEmitter callback) {
        this.callback = callback;
    }

    public static McsResponse.ErrorListener create(io.reactivex.CompletableEmitter callback) {
        return new ErrorForwarder(callback);
    }

    @Override
    public void onError(Exception exception) {
        callback.onError(exception);

    }
}
