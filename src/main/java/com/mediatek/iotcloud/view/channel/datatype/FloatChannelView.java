/*
 * Shows a float-valued data channel in an editable or a read-only layout. When the channel accepts
 * control, it wires reset and submit listeners that call back into resetFloatChannel and
 * submitFloatChannel on this view.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class FloatChannelView extends DataPointChannelView {

    public FloatChannelView(McsDataChannel channel,
        ChannelView.HistoryClickListener historyListener) {
        super(channel, historyListener);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_float_edit, R.layout.layout_float_view);
        // In this method, controllable channels get reset and submit buttons, and only read-only
        // channels get the history button.
        if (channel.isControllable()) {
            setButtonListeners(FloatResetListener.create(this), FloatSubmitListener.create(this));
        } else {
            showHistoryButton();
        }
        setUnitTypeView(R.id.channel_float_unit_type);
    }

    void resetFloatChannel() {
        clearInput(R.id.channel_float);
    }

    void submitFloatChannel() {
        submitDataPoint(getSingleValue(R.id.channel_float));
    }

    @Override
    public void onDataChanged() {
        setChannelValue(R.id.channel_float);
    }
}
