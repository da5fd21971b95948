package com.mediatek.iotcloud.view.channel.widget.gallery;

import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.mcs.McsLog;

/**
 * Default item listener set by every constructor; it only logs the position, so clicks
 * do nothing more until replaced.
 */
final class ItemClickLogger implements ItemActionListener<Integer> {

    private static final ItemClickLogger instance = new ItemClickLogger();

    private ItemClickLogger() { }

    public static ItemActionListener<Integer> getInstance() {
        return instance;
    }

    @Override
    public void onItemClick(Integer position) {
        McsLog.d("carousel item onClick: " + position);
    }
}
