/*
 * View holder whose constructor binds annotated fields to the item view with ButterKnife.
 */
package com.mediatek.iotcloud.view.channel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class ChannelViewHolder<T> extends RecyclerView.ViewHolder {

    public ChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
