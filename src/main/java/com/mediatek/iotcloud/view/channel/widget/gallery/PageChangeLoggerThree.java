package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.mcs.McsLog;

/**
 * Default listener for the three-argument constructor; it only logs the selected page and holds no
 * state.
 */
final class PageChangeLoggerThree implements Carousel.OnPageChangeListener {

    private static final PageChangeLoggerThree instance = new PageChangeLoggerThree();

    private PageChangeLoggerThree() {
    }

    public static Carousel.OnPageChangeListener getInstance() {
        return instance;
    }

    @Override
    public void onPageSelected(int page) {
        McsLog.d("carousel page selected: " + page);
    }
}
