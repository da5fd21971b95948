package com.mediatek.mcs.entity.api;

import com.mediatek.mcs.entity.McsEntity;

import java.util.List;

/**
 * Gson model of a list reply: {"results": [...]}. Subclasses name themselves as T.
 */
public class ApiResults<T> extends McsEntity {

    private List<T> results;

    public List<T> getResults() {
        return results;
    }
}
