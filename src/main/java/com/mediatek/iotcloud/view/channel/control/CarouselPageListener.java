/*
 * Singleton page-change listener that forwards every carousel page selection to
 * CarouselChannel.trackImageSlide for event logging; it holds no state, so one instance serves all
 * channels.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;

final class CarouselPageListener implements Carousel.OnPageChangeListener {
    private static final CarouselPageListener INSTANCE = new CarouselPageListener();

    private CarouselPageListener() {
    }

    public static Carousel.OnPageChangeListener getInstance(){
        return INSTANCE;
    }

    @Override
    public void onPageSelected(int position) {
        CarouselChannel.trackImageSlide(position);
    }
}
