/*
 * Single-choice list of prototypes. A tap only reports the position and item to
 * PrototypeSelectListener and does not mark the row itself. The caller records the choice through
 * setSelected, which stores it and redraws the rows so the check image moves. The selection lives
 * only in selectedPosition and selectedItem.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.entity.api.PrototypeItem;

import java.util.List;

public class SelectPrototypesAdapter extends BaseItemAdapter<PrototypeItem, SelectPrototypesAdapter.ViewHolder> {


    /**
     * -1 means nothing is chosen; it matches no position, so every row shows unchecked until
     * setSelected is called.
     */
    private int selectedPosition = -1;
    private PrototypeItem selectedItem;
    private PrototypeSelectListener selectListener;

    public SelectPrototypesAdapter(Context context, List<PrototypeItem> items, PrototypeSelectListener selectListener) {
        // No ItemActionListener is given, because row clicks go through selectListener instead.
        super(context, items, null);
        this.selectListener = selectListener;
    }

    public SelectPrototypesAdapter.ViewHolder newViewHolder(View view){
        return new ViewHolder(view);
    }

    public SelectPrototypesAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_prototype, parent, false);
        return newViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {

        final PrototypeItem item = items.get(position);
        holder.tv_prototype_name.setText(item.getName());
        // Only the row at getItemCount() - 1 shows last_divider; with a count of 3 that is
        // position 2.
        holder.last_divider.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        holder.btn_check.setImageResource(position == selectedPosition ? R.drawable.checked : R.drawable.unchecked);
        holder.itemView.setOnClickListener(v -> {
            onPrototypeClick(position, item, v);
        });
    }

    void onPrototypeClick(int itemPosition, PrototypeItem item, View view) {
        // selectListener must be non-null, since it is called without a check.
        selectListener.onPrototypeSelected(itemPosition, item);
    }

    public void setSelected(int position, PrototypeItem item) {
        selectedPosition = position;
        selectedItem = item;
        // A full refresh redraws both the previously checked row and the new one without tracking
        // the old position.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PrototypeItem getSelectedItem() {
        return selectedItem;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.last_divider)
        View last_divider;
        @Bind(R.id.btn_check)
        ImageView btn_check;
        @Bind(R.id.tv_prototype_name)
        TextView tv_prototype_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PrototypeSelectListener {
        void onPrototypeSelected(int position, PrototypeItem item);
    }
}
