/*
 * Shows a channel whose allowed values come from its format results. Controllable channels get a
 * key bar that submits the chosen key's value through KeyBarListener, and read-only channels get a
 * radio group. onDataChanged must use the selection method that matches the view built in
 * onCreateViews.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.KeyBar;
import com.mediatek.iotcloud.view.channel.widget.SliderKeysProvider;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyBarChannel extends DataPointChannelView implements SliderKeysProvider {

    public KeyBarChannel(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        fullWidth = true;
        if (channel.isControllable()) {
            inflateLayout(R.layout.layout_key_bar);
            super.setKeyBar(this, KeyBarListener.create(this));
        } else {
            super.setRadioGroupView(channel.getDataChannelEntity());
        }
    }

    void sendValue(String value) {
        submitDataPoint(new DataPointEntity.Values(value));
    }

    @Override
    public void onDataChanged() {
        if (channel.isControllable()) super.selectKey();
        else super.selectKeyButton();
    }

    @Override
    public List<KeyBar.KeyItem> getSliderKeys() {
        List<KeyBar.KeyItem> keys = new ArrayList<>();
        // Each result supplies the key label from its name and the submitted value from its value.
        List<DataChannelEntity.Format.Result> results = channel.getDataChannelEntity().getFormat().getResults();
        if (results == null) {
            // With no results the method returns null rather than an empty list.
            keys = null;
        } else {
            for (DataChannelEntity.Format.Result result : results) {
                keys.add(new KeyBar.KeyItem(result.getName(), result.getValue()));
            }
        }
        return keys;
    }
}
