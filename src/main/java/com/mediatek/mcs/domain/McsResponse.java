package com.mediatek.mcs.domain;

/**
 * Callback types of the SDK. Each has one method, so callers pass lambdas and method references.
 */
public class McsResponse {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(Exception e);
    }
}
