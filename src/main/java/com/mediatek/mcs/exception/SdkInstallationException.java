/*
 * McsException for SDK setup problems; it takes a string resource id or a plain message, and an
 * optional cause.
 */
package com.mediatek.mcs.exception;

public class SdkInstallationException extends McsException {
    public SdkInstallationException(int message) {
        super(message);
    }

    public SdkInstallationException(String detailMessage) {
        super(detailMessage);
    }

    public SdkInstallationException(int message, Throwable cause) {
        super(message, cause);
    }
}
