/*
 * Base checked exception for the SDK. The int constructors look up an Android string resource
 * through Mcs's application context, so that context must be set before they run.
 */
package com.mediatek.mcs.exception;

import com.mediatek.mcs.Mcs;

public class McsException extends Exception {

    public McsException() {
        super();
    }

    public McsException(String detailMessage) {
        super(detailMessage);
    }

    public McsException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public McsException(Throwable throwable) {
        super(throwable);
    }

    public McsException(int message) {
        super(Mcs.getApplicationContext().getString(message));
    }

    public McsException(int message, Throwable cause) {
        super(Mcs.getApplicationContext().getString(message), cause);
    }

}
