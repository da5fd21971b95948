/*
 * Shows device summaries as rows with the device name, an online or offline heartbeat icon, an
 * alert icon and a device image loaded with Glide. The constructor also builds a socket listener.
 * Its callback updates the alert of the matching device in the same items list and redraws the
 * list, so alerts that arrive later show without reloading the data. A tap on a row passes its
 * device to the ItemActionListener.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.iotcloud.view.channel.ChannelViewHolder;
import com.mediatek.iotcloud.view.widget.AlertIcon;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.entity.api.DeviceSummaryEntity;
import com.mediatek.mcs.socket.McsSocketListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicesAdapter extends BaseItemAdapter<DeviceSummaryEntity, DevicesAdapter.ViewHolder> {
    McsSocketListener socketListener;

    /**
     * Returns the listener made in the constructor. This adapter never connects it to anything
     * itself.
     */
    public McsSocketListener getSocketListener() {
        return socketListener;
    }

    public DevicesAdapter(Context context, List<DeviceSummaryEntity> items, ItemActionListener<DeviceSummaryEntity> listener) {
        super(context, items, listener);
        socketListener = new McsSocketListener(this::handleAlertUpdate);
    }

    /**
     * Reads deviceId and, when the alert key is present and not JSON null, the alert object. It
     * sets that alert on the first device with that id and redraws the list. A missing or null
     * alert sets null, so {"deviceId":"d1","alert":null} clears d1's alert. If no id matches,
     * nothing changes. A JSONException, such as one from a missing deviceId, is logged and leaves
     * the items as they were.
     */
    void handleAlertUpdate(JSONObject data) {
        try {
            String deviceId = data.getString("deviceId");
            DeviceInfoEntity.Alert alert = null;
            if(!data.isNull("alert")) {
                alert = JsonUtils.fromJson(data.getJSONObject("alert").toString(), DeviceInfoEntity.Alert.class);
            }
            for (DeviceSummaryEntity deviceInfo : items) {
                if (deviceInfo.getDeviceId().equals(deviceId)) {
                    deviceInfo.setAlert(alert);
                    notifyDataSetChanged();
                    break;
                }
            }
        } catch (JSONException e) {
            McsLog.e(e);
        }
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final DeviceSummaryEntity deviceInfo = items.get(position);
        holder.mLayoutAlertIcon.setData(deviceInfo.getAlert());
        holder.mTxtDeviceName.setText(deviceInfo.getName());
        // A heartbeating device gets online_enable and any other device gets online_disable.
        holder.mImgHeartBeating.setImageResource(deviceInfo.isHeartbeating() ? R.drawable.online_enable : R.drawable.online_disable);

        // The default_device placeholder shows until the image at the device URL has loaded.
        Glide.with(Mcs.getApplicationContext())
                .load(deviceInfo.getDeviceImageURL())
                .placeholder(R.drawable.default_device)
                .into(holder.mImgDevice);

        holder.itemView.setOnClickListener(view -> dispatchClick(deviceInfo, view));
    }

    void dispatchClick(DeviceSummaryEntity item, View view) {
        listener.onItemClick(item);
    }

    public final class ViewHolder extends ChannelViewHolder {

        @Bind(R.id.txt_device_name) TextView mTxtDeviceName;
        @Bind(R.id.img_device) ImageView mImgDevice;
        @Bind(R.id.img_heart_beating) ImageView mImgHeartBeating;
        @Bind(R.id.layout_alert_icon) AlertIcon mLayoutAlertIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
