/*
 * Carries a page position into PhotoView's tap callback: the adapter creates one per page, and
 * each tap passes that fixed position, the view and the tap coordinates to
 * CarouselAdapter.onViewTap.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;

final class ImageTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener {

    private final CarouselAdapter adapter;

    private final int position;

    private ImageTapListener(CarouselAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener create(CarouselAdapter adapter,
            int position) {
        return new ImageTapListener(adapter, position);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        adapter.onViewTap(position, view, x, y);
    }
}
