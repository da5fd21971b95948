/*
 * Wraps a fixed adapter position in a click listener, so clicking the view it is attached to calls
 * onCaptionClick on the adapter with that position and the clicked view.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;

final class CarouselClickListener implements View.OnClickListener {
    private final CarouselAdapter adapter;
    private final int position;

    private CarouselClickListener(CarouselAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(CarouselAdapter adapter, int position) {
        return new CarouselClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onCaptionClick(position, view);
    }
}
