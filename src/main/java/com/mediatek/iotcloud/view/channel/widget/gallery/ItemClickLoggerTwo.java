package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.McsLog;

/**
 * Default item listener for the two-argument constructor; it only logs the position, so clicks do
 * nothing more until replaced.
 */
final class ItemClickLoggerTwo implements ItemActionListener<Integer> {

    private static final ItemClickLoggerTwo instance = new ItemClickLoggerTwo();

    private ItemClickLoggerTwo() {
    }

    public static ItemActionListener<Integer> getInstance() {
        return instance;
    }

    @Override
    public void onItemClick(Integer position) {
        McsLog.d("carousel item onClick: " + position);
    }
}
