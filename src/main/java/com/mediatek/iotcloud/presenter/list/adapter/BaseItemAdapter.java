/*
 * Base for list adapters over a List<T>. Subclasses supply inflateViewHolder, newViewHolder and
 * bindItem, and the base plugs them into UltimateViewAdapter's create, bind and footer hooks. The
 * item count is read straight from the shared items list, so that list must be non-null, and any
 * change to it needs a notify call before the view sees it. Header holders and header ids are
 * stubbed out.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;

import java.util.List;

public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends UltimateViewAdapter<VH> {

    /**
     * Stored by reference, not copied. Subclasses index it by adapter position in bindItem.
     */
    protected List<T> items;
    /**
     * May be null: SelectPrototypesAdapter passes null and routes its clicks elsewhere.
     */
    protected ItemActionListener<T> listener;
    protected LayoutInflater inflater;
    protected Context mContext;

    public BaseItemAdapter(Context context, List<T> items, ItemActionListener<T> listener) {
        mContext = context;
        // Built once from the context so every inflateViewHolder call reuses the same inflater.
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getAdapterItemCount() {
        // Throws NullPointerException if items was null at construction.
        return items.size();
    }

    protected abstract VH newViewHolder(View view);

    protected abstract VH inflateViewHolder(ViewGroup parent);

    protected abstract void bindItem(VH holder, int position);

    @Override
    public VH newFooterHolder(View view) {
        // Footer views reuse the row holder type, wrapping the given view without inflating a
        // layout.
        return newViewHolder(view);
    }

    /**
     * Only newFooterHolder builds holders, through newViewHolder; newHeaderHolder and
     * getNoViewHolder return null.
     */
    @Override
    public VH newHeaderHolder(View view) {
        return null;
    }

    @Override
    public VH getNoViewHolder(View view) {
        return null;
    }

    /**
     * Rows come from inflateViewHolder and are filled by bindItem.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The lists have no sticky headers.
     */
    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
