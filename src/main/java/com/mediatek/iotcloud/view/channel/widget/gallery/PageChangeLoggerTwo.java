package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.mcs.McsLog;

/**
 * Default listener for the two-argument constructor; it only logs the selected page and holds no
 * state.
 */
final class PageChangeLoggerTwo implements Carousel.OnPageChangeListener {

    private static final PageChangeLoggerTwo instance = new PageChangeLoggerTwo();

    private PageChangeLoggerTwo() { }

    public static Carousel.OnPageChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onPageSelected(int page) {
        McsLog.d("carousel page selected: " + page);
    }
}
