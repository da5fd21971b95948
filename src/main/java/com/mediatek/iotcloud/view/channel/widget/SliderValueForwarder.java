/*
 * Passes each raw value change from the internal material Slider to McsSlider.notifyValueChanged,
 * which adds the negative offset before the wrapped listener sees it.
 */
package com.mediatek.iotcloud.view.channel.widget;

import com.gc.materialdesign.views.Slider;

final class SliderValueForwarder implements Slider.OnValueChangedListener {
    private final McsSlider slider;

    private SliderValueForwarder(McsSlider slider) {
        this.slider = slider;
    }

    public static Slider.OnValueChangedListener create(McsSlider slider) {
        return new SliderValueForwarder(slider);
    }

    @Override
    public void onValueChanged(int value) {
        slider.notifyValueChanged(value);
    }
}
