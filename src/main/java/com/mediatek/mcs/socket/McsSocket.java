/*
 * Lazily creates one shared socket.io client for the server address given by RequestApi and
 * returns it to every caller. reset drops that client so the next getInstance builds a new one.
 */
package com.mediatek.mcs.socket;

import io.socket.client.IO;
import io.socket.client.Socket;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.net.RequestApi;

import java.net.URISyntaxException;

public class McsSocket {

    private static Socket mSocket;

    public synchronized static Socket getInstance() {
        if (mSocket == null) {
            try {
                McsLog.d(String.format("McsSocket_getSocketServer:%s", RequestApi.getSocketServer()));
                // If the address is not a valid URI, the exception is printed, null is returned,
                // and a later call tries again.
                mSocket = IO.socket(RequestApi.getSocketServer());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
        return mSocket;
    }

    /**
     * Only drops the reference: the next getInstance builds a new client from the current server
     * address, and listeners added to the old client are not copied over.
     */
    public static void reset() {
        mSocket = null;
    }
}
