/*
 * Base callback whose completion and error hooks do nothing unless a subclass overrides them.
 */
package com.mediatek.iotcloud.callback;

public class BaseSubscriber<T> {

    public void onCompleted(){

    }

    public void onError(Throwable error){

    }
}
