package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.McsLog;

/**
 * Default item listener for the three-argument constructor; it only logs the position, so clicks
 * do nothing more until replaced.
 */
final class ItemClickLoggerThree implements ItemActionListener<Integer> {

    private static final ItemClickLoggerThree instance = new ItemClickLoggerThree();

    private ItemClickLoggerThree() {
    }

    public static ItemActionListener<Integer> getInstance() {
        return instance;
    }

    @Override
    public void onItemClick(Integer position) {
        McsLog.d("carousel item onClick: " + position);
    }
}
