package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.mcs.McsLog;

/**
 * Default listener set by every constructor; it only logs the selected page and holds
 * no state.
 */
final class PageChangeLogger implements Carousel.OnPageChangeListener {

    private static final PageChangeLogger instance = new PageChangeLogger();

    private PageChangeLogger() { }

    public static Carousel.OnPageChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onPageSelected(int page) {
        McsLog.d("carousel page selected: " + page);
    }
}
