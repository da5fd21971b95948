/*
 * Adapts a list of images to a RecyclerView through BaseItemAdapter. inflateViewHolder creates
 * rows from the gallery item layout. bindItem loads each image's URL with Glide, showing a default
 * drawable until the image arrives, and attaches a click listener that sends the row position to
 * the item listener.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.entity.CarouselImageEntity;
import com.mediatek.iotcloud.presenter.list.adapter.BaseItemAdapter;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.Mcs;

import java.util.List;

public class GalleryAdapter extends BaseItemAdapter<CarouselImageEntity, GalleryAdapter.ViewHolder> {


    private ItemActionListener<Integer> itemClickListener;

    public GalleryAdapter(Context context, List<CarouselImageEntity> data, ItemActionListener<Integer> listener) {
        super(context, data, null);
        this.itemClickListener = listener;
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_gallery,
                parent, false);
        return new ViewHolder(itemView);
    }


    public void bindItem(final ViewHolder holder, final int position) {

        CarouselImageEntity image = items.get(position);

        String url = image.getUrl();

        // Glide is given the application context, so these loads are not tied to an Activity's
        // lifecycle.
        Glide.with(Mcs.getApplicationContext()).load(url)
                .placeholder(R.drawable.default_device)
                .into(holder.iv_gallery_image);

        // The listener holds the position at bind time; when a recycled row is bound again, a new
        // listener replaces it with the new position.
        holder.itemView.setOnClickListener(GalleryClickListener.create(this, position));
    }

    void onItemClick(int position, View v) {
        itemClickListener.onItemClick(position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_gallery_image)
        ImageView iv_gallery_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
