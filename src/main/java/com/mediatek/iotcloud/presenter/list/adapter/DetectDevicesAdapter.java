/*
 * Adapts a list of DetectDevice items to rows from the item_detect_device layout. Each row shows a
 * 1-based number, the MAC and IP address, and a status label that appears for devices whose
 * activate flag is "0". ButterKnife binds each row's views in the ViewHolder constructor. A tap on
 * a row passes that row's device to the ItemActionListener given to the constructor.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.smartconn.DetectDevice;

import java.util.List;

public class DetectDevicesAdapter extends BaseItemAdapter<DetectDevice, DetectDevicesAdapter.ViewHolder> {

    public DetectDevicesAdapter(Context context, List<DetectDevice> items, ItemActionListener<DetectDevice> listener) {
        super(context, items, listener);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_detect_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final DetectDevice detectDevice = items.get(position);
        // Positions start at 0, so the first row reads 1.
        holder.num.setText("" + (position + 1));
        holder.title.setText("MAC: " + detectDevice.getMacAddress());
        holder.subtitle.setText("IP: " + detectDevice.getIpAddress());
        // INVISIBLE rather than GONE keeps the label's space, so the row's layout does not shift
        // whether the label shows or not.
        holder.status.setVisibility(detectDevice.getActivateFlag().equals("0") ? View.VISIBLE : View.INVISIBLE);

        // The click listener is replaced on every bind, so a recycled row reports the device it
        // shows now, not one it showed earlier.
        holder.itemView.setOnClickListener(view -> dispatchClick(detectDevice, view));
    }

    void dispatchClick(DetectDevice item, View view) {
        listener.onItemClick(item);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_detected_num)     TextView num;
        @Bind(R.id.tv_detected_title)   TextView title;
        @Bind(R.id.tv_detected_subtitle) TextView subtitle;
        @Bind(R.id.tv_detected_status)  TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
