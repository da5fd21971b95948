/*
 * Shows a full-width slider for a numeric channel, with its range and current-value display taken
 * from the channel format. Releasing the slider submits the integer progress through
 * SliderListener, and each data change moves the slider to the rounded current value.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.McsSlider;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;

public class SliderChannel extends DataPointChannelView {

    public SliderChannel(McsDataChannel channel, ChannelView.HistoryClickListener listener) {
        super(channel, listener);
    }

    @Override
    public void onCreateViews() {
        fullWidth = true;
        inflateLayout(R.layout.layout_mcs_slider);
        setupSlider();
        super.showHistoryButton();
    }

    private void setupSlider() {
        McsSlider slider = (McsSlider) findChildView(R.id.mcs_slider);
        DataChannelEntity.Format format = getMcsDataChannel().getDataChannelEntity().getFormat();
        slider.setRangeFloat(format.getLowerbound(), format.getUpperbound());
        slider.setShowCurrentValue(format.getShowCurrent());
        slider.setOnActionUpListener(SliderListener.create(this));
    }

    void sendSliderValue(int progress) {
        submitDataPoint(new DataPointEntity.Values(String.valueOf(progress)));
    }

    @Override
    public void onDataChanged() {
        try {
            // The value is parsed as a float and rounded, so 12.6 shows as 13.
            int value = Math.round(Float.parseFloat(getValuesInView().getValue()));
            McsSlider slider = (McsSlider) findChildView(R.id.mcs_slider);
            slider.getOnValueChangedListener().onValueChanged(value);
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }
}
