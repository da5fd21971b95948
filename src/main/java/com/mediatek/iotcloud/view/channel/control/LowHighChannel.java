/*
 * Shows a two-state Low/High channel at half width with a history button. Controllable channels
 * get a key bar whose keys come from getSliderKeys and whose changes are submitted through
 * LowHighListener. Other channels get Low/High boolean buttons, and onDataChanged updates
 * whichever view was built.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.KeyBar;
import com.mediatek.iotcloud.view.channel.widget.SliderKeysProvider;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataPointEntity;

import java.util.ArrayList;
import java.util.List;

public class LowHighChannel extends DataPointChannelView implements SliderKeysProvider {

    public LowHighChannel(McsDataChannel channel, ChannelView.HistoryClickListener listener) {
        super(channel, listener);
    }

    @Override
    public void onCreateViews() {
        fullWidth = false;
        if (channel.isControllable()) {
            inflateLayout(R.layout.layout_key_bar);
            super.setKeyBar(this, LowHighListener.create(this));
        } else {
            super.setBooleanButtons("Low", "High");
        }
        super.showHistoryButton();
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
        // Low submits 0 and High submits 1; the list is fixed and does not read the channel
        // format.
        KeyBar.KeyItem low = new KeyBar.KeyItem("Low", "0");
        KeyBar.KeyItem high = new KeyBar.KeyItem("High", "1");

        keys.add(low);
        keys.add(high);
        return keys;
    }

}
