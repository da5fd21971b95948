/*
 * Shows notification groups as numbered rows, each with a switch for whether the group is on.
 * Switch toggles go to a NotifSwitchListener with the row position, and taps on the row go to the
 * ItemActionListener. The switch's initial state uses the device-level flag and falls back to the
 * product-level flag when that one is null.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.entity.DeviceNotifEntity;

import java.util.List;

public class NotifGroupsAdapter extends BaseItemAdapter<DeviceNotifEntity.NotifGroup, NotifGroupsAdapter.ViewHolder> {

    /**
     * Must be non-null, since every toggle calls it without a check.
     */
    private NotifSwitchListener switchListener;

    public NotifGroupsAdapter(Context context, List<DeviceNotifEntity.NotifGroup> items, ItemActionListener<DeviceNotifEntity.NotifGroup> listener, NotifSwitchListener switchListener) {
        super(context, items, listener);
        this.switchListener = switchListener;
    }

    public NotifGroupsAdapter.ViewHolder newViewHolder(View view){
        return new ViewHolder(view);
    }

    public NotifGroupsAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_notif_group, parent, false);
        return newViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {

        final DeviceNotifEntity.NotifGroup group = items.get(position);

        // Numbering is 1-based: position 0 shows "1".
        holder.txtTriggerNo.setText(Integer.toString(position+1));
        holder.txtTriggerName.setText(group.getName());

        // Detach the listener of a recycled holder so that setting the state does not report a toggle
        holder.viewTriggerSwitch.setOnCheckedChangeListener(null);
        holder.viewTriggerSwitch.setChecked(isGroupActivated(group));
        // The position captured here is what switchListener receives, so the caller must index
        // groups in the same order as items.
        holder.viewTriggerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> { //lambda 是函数式接口定义匿名函数
            onNotifSwitchChanged(position, buttonView, isChecked);
        });

        //要将整个 Item 都作为可点击的，且开关与整体是同步的
        holder.layoutContainer.setOnClickListener(v -> {
            // Changing the checked state fires the switch listener set above, so container taps
            // and direct switch taps both end in onNotifSwitchChanged.
            holder.viewTriggerSwitch.setChecked(!holder.viewTriggerSwitch.isChecked());
        });

        holder.itemView.setOnClickListener(v -> {
            onNotifGroupClick(group, v);
        });
    }

    void onNotifSwitchChanged(int position, CompoundButton buttonView, boolean isChecked) {
        // buttonView is not passed on; only the position and new state reach the listener.
        switchListener.onSwitchChanged(position, isChecked);
    }

    void onNotifGroupClick(DeviceNotifEntity.NotifGroup group, View view) {
        // The view argument is dropped; only the group bound at that time is reported.
        listener.onItemClick(group);
    }

    private boolean isGroupActivated(DeviceNotifEntity.NotifGroup group) {
        // Example: device flag null and product flag true gives true, while device flag false
        // overrides a product flag of true.
        return group.getIsDeviceActivated() == null ? group.getIsProdActivated() : group.getIsDeviceActivated();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_container)
        LinearLayout layoutContainer;
        @Bind(R.id.view_trigger_switch)
        SwitchCompat viewTriggerSwitch;
        @Bind(R.id.txt_trigger_no)
        TextView txtTriggerNo;
        @Bind(R.id.txt_trigger_name)
        TextView txtTriggerName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for switch toggles, receiving the 0-based row position and the new checked state.
     */
    public interface NotifSwitchListener {
        void onSwitchChanged(int position, boolean isChecked);
    }
}
