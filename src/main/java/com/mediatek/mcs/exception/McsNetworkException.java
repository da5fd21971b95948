/*
 * McsException for network failures, built from a string resource id or a plain message, with or
 * without a cause.
 */
package com.mediatek.mcs.exception;

public class McsNetworkException extends McsException {

    public McsNetworkException(int message, Throwable cause) {
        super(message, cause);
    }

    public McsNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public McsNetworkException(String detailMessage) {
        super(detailMessage);
    }
}
