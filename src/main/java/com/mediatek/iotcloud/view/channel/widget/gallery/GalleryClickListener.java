/*
 * Wraps a fixed adapter position in a click listener, so clicking the view it is attached to calls
 * onItemClick on the adapter with that position and the clicked view.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    private final GalleryAdapter adapter;
    private final int position;

    private GalleryClickListener(GalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(GalleryAdapter adapter, int position) {
        return new GalleryClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
