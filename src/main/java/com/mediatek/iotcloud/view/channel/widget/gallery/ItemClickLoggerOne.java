package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.McsLog;

/**
 * Default item listener for the single-argument constructor; it only logs the position, so clicks
 * do nothing more until replaced.
 */
final class ItemClickLoggerOne implements ItemActionListener<Integer> {

    private static final ItemClickLoggerOne instance = new ItemClickLoggerOne();

    private ItemClickLoggerOne() { }

    public static ItemActionListener<Integer> getInstance() {
        return instance;
    }

    @Override
    public void onItemClick(Integer position) {
        McsLog.d("carousel item onClick: " + position);
    }
}
