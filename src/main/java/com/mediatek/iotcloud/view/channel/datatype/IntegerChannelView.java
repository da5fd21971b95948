/*
 * Shows an integer channel in an editable or a read-only layout, with a unit label. When the
 * channel accepts control, it wires reset and submit listeners that call back into
 * resetIntegerChannel and submitIntegerChannel.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class IntegerChannelView extends DataPointChannelView {

    public IntegerChannelView(McsDataChannel channel,
        ChannelView.HistoryClickListener historyListener) {
        super(channel, historyListener);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_integer_edit, R.layout.layout_integer_view);
        // In this method, controllable channels get reset and submit buttons, and only read-only
        // channels get the history button.
        if (channel.isControllable()) {
            setButtonListeners(IntegerResetListener.create(this),
                IntegerSubmitListener.create(this));
        } else {
            showHistoryButton();
        }
        setUnitTypeView(R.id.channel_integer_unit_type);
    }

    void resetIntegerChannel() {
        clearInput(R.id.channel_integer);
    }

    void submitIntegerChannel() {
        submitDataPoint(getSingleValue(R.id.channel_integer));
    }

    @Override
    public void onDataChanged() {
        setChannelValue(R.id.channel_integer);
    }
}
