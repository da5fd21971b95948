package com.mediatek.mcs.domain;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.entity.DataPointsUploadEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.event.AlertEvent;
import com.mediatek.mcs.event.DataPointEvent;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.socket.McsSocketListener;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * One data channel of one device. Its data point and alert live in the channel entity; every change
 * is posted on the EventBus as a DataPointEvent or AlertEvent, whether it comes from the sockets or
 * from the screen.
 */
public class McsDataChannel {

    private final DeviceInfoEntity deviceInfo;
    private final DataChannelEntity dataChannelEntity;

    /**
     * Created once, so sockets can be unregistered with the same instances they were registered
     * with.
     */
    private final McsSocketListener dataSocketListener = new McsSocketListener(this::onDataPointUpdate);
    private final McsSocketListener alertSocketListener = new McsSocketListener(this::onAlertUpdate);

    public McsDataChannel(DeviceInfoEntity deviceInfo, DataChannelEntity dataChannelEntity) {
        this.deviceInfo = deviceInfo;
        this.dataChannelEntity = dataChannelEntity;
    }

    public String getChannelId() {
        return dataChannelEntity.getDataChnId();
    }

    public String getChannelName() {
        return dataChannelEntity.getName();
    }

    public int getChannelType() {
        return McsDataChannelType.getChannelType(dataChannelEntity);
    }

    public DataChannelEntity getDataChannelEntity() {
        return dataChannelEntity;
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceId();
    }

    public String getDeviceKey() {
        return deviceInfo.getDeviceKey();
    }

    public boolean isControllable() {
        return dataChannelEntity.isControllable();
    }

    public DataPointEntity getDataPointEntity() {
        return dataChannelEntity.getDataPoint();
    }

    public void setDataPointEntity(DataPointEntity dataPointEntity) {
        dataChannelEntity.setDataPoint(dataPointEntity);
        EventBus.getDefault().post(new DataPointEvent(getChannelId(), dataPointEntity, getAlert()));
    }

    public DeviceInfoEntity.Alert getAlert() {
        return dataChannelEntity.getAlert();
    }

    public void setChannelAlert(DeviceInfoEntity.Alert alert) {
        dataChannelEntity.setAlert(alert);
        EventBus.getDefault().post(new AlertEvent(getChannelId(), alert));
    }

    /**
     * Listens to "/devices/{deviceId}/dataChannels/{dataChnId}".
     */
    public McsSocketListener getMcsSocketListener() {
        return dataSocketListener;
    }

    /**
     * Listens to "/devices/{deviceId}/dataChannels/{dataChnId}/dataChannelAlert".
     */
    public McsSocketListener getChannelAlertSocketListener() {
        return alertSocketListener;
    }

    /**
     * The event carries the new point's recordedAt and values at its top level.
     */
    void onDataPointUpdate(JSONObject data) {
        setDataPointEntity(JsonUtils.fromJson(data.toString(), DataPointEntity.class));
    }

    /**
     * An absent or null "alert" clears the alert.
     */
    void onAlertUpdate(JSONObject data) {
        JSONObject alert = data.optJSONObject("alert");
        setChannelAlert(alert == null ? null : JsonUtils.fromJson(alert.toString(), DeviceInfoEntity.Alert.class));
    }

    /**
     * POSTs the values as a new data point of this channel; null values (input that was refused)
     * send nothing. The new point comes back through the data socket.
     */
    public void submitDataPoint(DataPointEntity.Values values) {
        if (values == null) {
            McsLog.d("submitDataPoint: no values to send for " + getChannelId());
            return;
        }
        DataPointsUploadEntity dataPoints = new DataPointsUploadEntity(
                new DataPointsUploadEntity.DataPoint(getChannelId(), values));
        RequestManager.sendInBackground(new McsJsonRequest(
                McsJsonRequest.Method.POST,
                RequestApi.getUPLOAD_DATA_POINT().replace("{deviceId}", getDeviceId()),
                JsonUtils.toJson(dataPoints),
                response -> McsLog.d("submitDataPoint: " + response)));
    }
}
