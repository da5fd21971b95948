/*
 * Adapts an McsSlider value-change callback to VideoStreamingPlayer: onValueChanged passes its
 * value unchanged to the wrapped player's onBrightnessChanged, so each player needs its own
 * instance from of.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import com.mediatek.iotcloud.view.channel.widget.McsSlider;

final class BrightnessChangeForwarder implements McsSlider.OnValueChangedListener {
    private final VideoStreamingPlayer player;

    private BrightnessChangeForwarder(VideoStreamingPlayer view) {
        player = view;
    }

    public static McsSlider.OnValueChangedListener of(VideoStreamingPlayer view) {
        return new BrightnessChangeForwarder(view);
    }

    @Override
    public void onValueChanged(int value) {
        player.onBrightnessChanged(value);
    }
}
