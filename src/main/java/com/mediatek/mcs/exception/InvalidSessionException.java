/*
 * McsException for an invalid session, built only from a string resource id.
 */
package com.mediatek.mcs.exception;

public class InvalidSessionException extends McsException {

    public InvalidSessionException(int message) {
        super(message);
    }
}
