/*
 * Adapter that passes each value chosen on the key bar straight to KeyBarChannel.sendValue, which
 * submits it as a single-value data point.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.KeyBar;

final class KeyBarListener implements KeyBar.OnKeyChangedListener {

    private final KeyBarChannel channel;

    private KeyBarListener(KeyBarChannel channel) {
        this.channel = channel;
    }

    public static KeyBar.OnKeyChangedListener create(KeyBarChannel channel){
        return new KeyBarListener(channel);
    }

    @Override
    public void onKeyChanged(String value) {
        channel.sendValue(value);
    }
}
