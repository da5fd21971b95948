package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.entity.McsEntity;

/**
 * Gson model of an error body: {"message"}.
 */
public class ApiError extends McsEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
