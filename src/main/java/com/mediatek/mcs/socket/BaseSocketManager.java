/*
 * Subclasses turn an entity into an event name through getUrl. register and unregister attach or
 * detach a listener for that name on the single shared socket, and connect and disconnect act on
 * that same socket.
 */
package com.mediatek.mcs.socket;

public abstract class BaseSocketManager<T> {

    public void register(T entity, McsSocketListener listener) {
        String url = getUrl(entity);
        McsSocket.getInstance().on(url, listener);
    }

    public void unregister(T entity, McsSocketListener listener) {
        String url = getUrl(entity);
        McsSocket.getInstance().off(url, listener);
    }

    /**
     * Must return the same string for equal input, so that unregister removes exactly what
     * register added.
     */
    protected abstract String getUrl(T entity);

    public void connect() {
        McsSocket.getInstance().connect();
    }

    public void disconnect() {
        McsSocket.getInstance().disconnect();
    }
}
