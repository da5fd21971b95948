/*
 * Adapter that passes each key chosen on the Low/High key bar to LowHighChannel.sendValue, which
 * submits it unchanged as the data point value.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.KeyBar;

final class LowHighListener implements KeyBar.OnKeyChangedListener {

    private final LowHighChannel channel;

    private LowHighListener(LowHighChannel channel) {
        this.channel = channel;
    }

    public static KeyBar.OnKeyChangedListener create(LowHighChannel channel) {
        return new LowHighListener(channel);
    }

    @Override
    public void onKeyChanged(String value) {
        channel.sendValue(value);
    }
}
