package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.mcs.McsLog;

/**
 * Default listener for the single-argument constructor; it only logs the selected page and holds
 * no state.
 */
final class PageChangeLoggerOne implements Carousel.OnPageChangeListener {

    private static final PageChangeLoggerOne instance = new PageChangeLoggerOne();

    private PageChangeLoggerOne() { }

    public static Carousel.OnPageChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onPageSelected(int page) {
        McsLog.d("carousel page selected: " + page);
    }
}
