/*
 * Holds an McsSlider and the caller's listener, which may be null. Each real value goes to
 * updateValue, which moves the internal slider, updates the value label and then calls the
 * listener.
 */
package com.mediatek.iotcloud.view.channel.widget;

final class ValueChangedForwarder implements McsSlider.OnValueChangedListener {
    private final McsSlider slider;
    private final McsSlider.OnValueChangedListener listener;

    private ValueChangedForwarder(McsSlider slider, McsSlider.OnValueChangedListener listener) {
        this.slider = slider;
        this.listener = listener;
    }

    public static McsSlider.OnValueChangedListener create(McsSlider slider, McsSlider.OnValueChangedListener listener) {
        return new ValueChangedForwarder(slider, listener);
    }

    @Override
    public void onValueChanged(int value) {
        slider.updateValue(listener, value);
    }
}
