package com.mediatek.iotcloud.view.channel.widget.gallery;

/**
 * index carries the play delay in ms; advance reposts this same task with it.
 */
final class AutoPlayTask implements Runnable {

    private final Carousel carousel;

    private final int index;

    private AutoPlayTask(Carousel carousel, int index) {
        this.carousel = carousel;
        this.index = index;
    }

    public static Runnable create(Carousel carousel, int index) {
        return new AutoPlayTask(carousel, index);
    }

    @Override
    public void run() {
        carousel.advance(index);
    }
}
