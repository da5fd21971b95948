/*
 * Lists firmware entities as numbered rows, each with a title built from name and version and a
 * release date. Each row's update button is blue and passes the firmware's fwId to UpdateCallback.
 * The exception is the firmware whose fwId matches the filter of the host FirmwaresActivity: its
 * button is greyed out and not clickable. A tap elsewhere on the row goes to the
 * ItemActionListener. The constructor's activity must be a FirmwaresActivity, because bindItem
 * casts it to that type.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.activity.FirmwaresActivity;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.entity.api.FirmwareEntity;

import java.util.List;

public class FirmwaresAdapter extends BaseItemAdapter<FirmwareEntity, FirmwaresAdapter.ViewHolder> {

    /**
     * Used for string and drawable lookups and for reading the current firmware filter.
     */
    private Activity activity;
    private UpdateCallback updateCallback;

    /**
     * Receives the fwId of the firmware whose update button was tapped.
     */
    public interface UpdateCallback {
        public void onUpdate(String fwId);
    }

    public FirmwaresAdapter(Activity activity, List<FirmwareEntity> items, ItemActionListener<FirmwareEntity> itemListener, UpdateCallback updateCallback) {
        super(activity, items, itemListener);
        this.activity = activity;
        this.updateCallback = updateCallback;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_firmware, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final FirmwareEntity firmware = items.get(position);

        // Positions start at 0, so position 2 shows "3.".
        holder.tv_index.setText(String.format("%d.", (position+1)));
        // The list_firmware_title format gets the name first, then the version.
        holder.tv_firmware_info.setText(String.format(
                activity.getString(R.string.list_firmware_title), firmware.getName(), firmware.getVersion()));
        // The date shown comes from the firmware's updatedAt value, formatted by DateUtils.
        holder.tv_release_date.setText(String.format(
                activity.getString(R.string.list_firmware_desc), DateUtils.getDateString(firmware.getUpdatedAt())));

        holder.itemView.setOnClickListener(view -> dispatchClick(firmware, view));

        boolean isUpdated = false;
        // The match ignores case. getFilter() must not be null. An item with a null fwId
        // counts as not current.
        if (((FirmwaresActivity) activity).getFilter().equalsIgnoreCase(firmware.getFwId()))
            isUpdated = true;

        // Both branches set the button because rows are recycled. A row that earlier showed the
        // matching firmware must be made clickable and blue again.
        if (!isUpdated) {
            holder.btn_update_firmware.setOnClickListener(view -> onUpdateClick(firmware, view));
            holder.btn_update_firmware.setClickable(true);
            holder.btn_update_firmware.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_blue));
        }
        else {
            holder.btn_update_firmware.setClickable(false);
            holder.btn_update_firmware.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_disabled));
        }
    }

    void dispatchClick(FirmwareEntity item, View view) {
        listener.onItemClick(item);
    }

    /**
     * Passes only the fwId and leaves the update itself to the callback.
     */
    void onUpdateClick(FirmwareEntity item, View view) {
        updateCallback.onUpdate(item.getFwId());
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_index)            TextView tv_index;
        @Bind(R.id.tv_firmware_info)    TextView tv_firmware_info;
        @Bind(R.id.tv_release_date)     TextView tv_release_date;
        @Bind(R.id.btn_update_firmware) Button btn_update_firmware;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
