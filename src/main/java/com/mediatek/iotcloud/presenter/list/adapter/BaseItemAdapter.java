package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.marshalchen.ultimaterecyclerview.e_2;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;

import java.util.List;

/**
 * Shared base for the list adapters. It holds the items, the item-action listener and one inflater
 * made from the context.
 */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends e_2<VH> {

    protected List<T> items;
    protected ItemActionListener<T> listener;
    protected LayoutInflater inflater;
    protected Context mContext;

    public BaseItemAdapter(Context context, List<T> items, ItemActionListener<T> listener) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    /**
     * The item count is items.size(), so items must not be null.
     */
    @Override
    public int Kt() {
        return items.size();
    }

    protected abstract VH createViewHolder(View view);

    @Override
    public VH bW(View view) {
        return createViewHolder(view);
    }

    /**
     * Only bW builds holders, through createViewHolder; ca and bZ return null.
     */
    @Override
    public VH ca(View view) {
        return null;
    }

    @Override
    public VH bZ(View view) {
        return null;
    }
}
