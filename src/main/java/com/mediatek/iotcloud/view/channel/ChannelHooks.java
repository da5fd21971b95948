/*
 * Callbacks a channel card implements: building its views once, then refreshing them when data
 * changes.
 */
package com.mediatek.iotcloud.view.channel;

public interface ChannelHooks {

    void onCreateViews();

    void onDataChanged();
}
