package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.entity.McsEntity;

/**
 * Gson model of a success reply that carries a message: {"message"}.
 */
public class ApiMessage extends McsEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
