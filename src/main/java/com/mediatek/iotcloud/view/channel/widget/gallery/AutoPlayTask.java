package com.mediatek.iotcloud.view.channel.widget.gallery;

/**
 * duration is the play delay in ms; advance reposts this same task with it.
 */
final class AutoPlayTask implements Runnable {

    private final Carousel carousel;

    private final int duration;

    private AutoPlayTask(Carousel carousel, int duration) {
        this.carousel = carousel;
        this.duration = duration;
    }

    public static Runnable create(Carousel carousel, int duration) {
        return new AutoPlayTask(carousel, duration);
    }

    @Override
    public void run() {
        carousel.advance(duration);
    }
}
