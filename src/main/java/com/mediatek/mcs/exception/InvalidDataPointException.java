/*
 * McsException for a bad data point; its message is read from an Android string resource id.
 */
package com.mediatek.mcs.exception;

public class InvalidDataPointException extends McsException {
    public InvalidDataPointException(int message) {
        super(message);
    }

    public InvalidDataPointException(int message, Throwable cause) {
        super(message, cause);
    }
}
