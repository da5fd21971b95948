/*
 * Channel card that reads user input back from its text fields, builds data point values from it
 * and submits them through the channel, logging each submission by channel type. The reset and
 * submit buttons in the layout are wired to caller-supplied listeners through small wrapper
 * listeners, and the submit wrapper logs an event of its own.
 */
package com.mediatek.iotcloud.view.channel;

import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.domain.McsGeoPoint;
import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.exception.InvalidDataPointException;

/**
 * For channels to which users can submit a data point to MCS.
 */
public abstract class DataPointChannelView extends ChannelView {

    /**
     * No history listener is passed, so showHistoryButton on such a card attaches none.
     */
    public DataPointChannelView(McsDataChannel channel) {
        this(channel, null);
    }

    public DataPointChannelView(McsDataChannel channel, HistoryClickListener listener) {
        super(channel, listener);
    }

    public void setButtonListeners(ResetListener resetListener, SubmitListener submitListener) {
        findChildView(R.id.reset).setOnClickListener(ResetClickListener.create(resetListener));
        findChildView(R.id.submit).setOnClickListener(SubmitClickListener.create(submitListener));
    }

    public void clearInput(int viewId) {
        setTextById(viewId, "");
    }

    /**
     * An empty or missing field gives a value holding the empty string, not null.
     */
    public DataPointEntity.Values getSingleValue(int viewId) {
        return new DataPointEntity.Values(getTextById(viewId));
    }

    public DataPointEntity.Values getPairValues(int valueViewId, int periodViewId) {
        return new DataPointEntity.Values(getTextById(valueViewId), getTextById(periodViewId));
    }

    /**
     * Returns null when McsGeoPoint rejects the text, after logging the error, so callers must
     * check the result before submitting it.
     */
    public DataPointEntity.Values getGeoValues(int latitudeViewId,
                                               int longitudeViewId,
                                               int altitudeViewId) {
        DataPointEntity.Values values = null;

        try {
            values = new DataPointEntity.Values(new McsGeoPoint(getTextById(latitudeViewId)
                    , getTextById(longitudeViewId), getTextById(altitudeViewId)));
        } catch (InvalidDataPointException e) {
            McsLog.e(e);
        }

        return values;
    }

    public void submitDataPoint(DataPointEntity.Values values) {
        channel.submitDataPoint(values);

        // Logged under the data point category with the channel type's name, after the channel has
        // taken the submission.
        DebugLog.log(R.string.category_dp, R.string.action_dp_submit,
                channel.getDataChannelEntity().getChannelType().getName());
    }

    public interface ResetListener {
        void onReset();
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
