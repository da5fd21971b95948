/*
 * Builds the event name for a mobile's switch updates from its id, e.g. "/mobiles/m1/switch".
 */
package com.mediatek.mcs.socket;

public class MobileSocket extends BaseSocketManager<String> {

    @Override
    protected String getUrl(String entity) {
        return String.format("/mobiles/%s/switch", entity);
    }
}
