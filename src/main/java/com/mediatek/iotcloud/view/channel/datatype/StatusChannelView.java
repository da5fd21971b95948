/*
 * Displays a status channel that is never edited. The same layout serves both modes, so no buttons
 * are wired, and each data change shows the string value and a colour-coded status label.
 */
package com.mediatek.iotcloud.view.channel.datatype;

import android.widget.TextView;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.mcs.domain.McsDataChannel;

public class StatusChannelView extends DataPointChannelView {

    public StatusChannelView(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        selectLayout(R.layout.layout_function_display, R.layout.layout_function_display);
        nonNumeric = true;
    }

    @Override
    public void onDataChanged() {
        super.setChannelValue(R.id.edt_channel_string);
        setChannelStatus(R.id.txt_last_data_point_status);
    }

    private void setChannelStatus(int resId) {
        Integer status = getValuesInView().getStatus();
        String[] statusArray = getResources().getStringArray(R.array.last_data_point_status);
        // The status indexes the last_data_point_status string array. A null, negative or
        // too-large status leaves the label unchanged; for example, status 5 with a four-entry
        // array returns here.
        if (status == null || status < 0 || status >= statusArray.length) {
            return;
        }

        setTextById(resId, statusArray[status]);
        int colorId;
        // 0 is green, 1 gold and 2 red, and any other in-range index is gray.
        switch (status) {
        case 0:
            colorId = R.color.mtk_green;
            break;
        case 1:
            colorId = R.color.mtk_gold;
            break;
        case 2:
            colorId = R.color.red;
            break;
        default:
            colorId = R.color.mcs_gray;
            break;
        }
        TextView statusView = (TextView) findChildView(resId);
        statusView.setTextColor(getResources().getColor(colorId));
    }

}
