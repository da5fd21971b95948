/*
 * Shows a PWM channel as a full-width key bar of integer steps beside a period text field, plus a
 * history button. A chosen step is submitted together with the period text. Data changes update
 * both the selected key and the period field.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.KeyBar;
import com.mediatek.iotcloud.view.channel.widget.SliderKeysProvider;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;

import java.util.ArrayList;
import java.util.List;

public class PwmSliderChannel extends DataPointChannelView implements SliderKeysProvider {

    public PwmSliderChannel(McsDataChannel channel, ChannelView.HistoryClickListener listener) {
        super(channel, listener);
    }

    @Override
    public void onCreateViews() {
        fullWidth = true;
        inflateLayout(R.layout.layout_pwm_slider);
        super.setKeyBar(this, PwmKeyBarListener.create(this));
        super.showHistoryButton();
    }

    void sendValue(String value) {
        String period = getTextById(R.id.pwm_period);
        // An empty period blocks the upload and only shows a toast message.
        if ("".equals(period)) {
            UIUtils.toast(R.string.error_invalid_upload_period_empty);
        } else
            submitDataPoint(new DataPointEntity.Values(value, period));
    }

    @Override
    public void onDataChanged() {
        super.selectKey();
        super.setChannelPeriod(R.id.pwm_period);
    }

    @Override
    public List<KeyBar.KeyItem> getSliderKeys() {
        List<KeyBar.KeyItem> keys = new ArrayList<>();
        int start, end;

        DataChannelEntity.Format format = channel.getDataChannelEntity().getFormat();
        // Without a format the range is 0 to 10, giving 11 keys.
        if (format == null) {
            start = 0;
            end = 10;
        } else {
            // Bounds are truncated to int, and a missing bound counts as 0. For example, 2.7 to
            // 5.9 gives keys 2, 3, 4 and 5 with empty labels, and a lower bound above the upper
            // one gives no keys.
            start = format.getLowerbound() == null ? 0 : (int) format.getLowerbound().floatValue();
            end = format.getUpperbound() == null ? 0 : (int) format.getUpperbound().floatValue();
        }

        for (int i = start; i <= end; i++) {
            keys.add(new KeyBar.KeyItem("", String.valueOf(i)));
        }

        return keys;
    }
}
