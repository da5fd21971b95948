/*
 * Binds one DataChannelEntity to a click handler: on click, the stored entity and the clicked view
 * go to BaseChannelActivity.openFullscreen.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import com.mediatek.mcs.entity.DataChannelEntity;

final class ChannelFullscreenClickListener implements View.OnClickListener {

    private final BaseChannelActivity activity;
    /**
     * Fixed when the listener is created, so every click reports this same entity.
     */
    private final DataChannelEntity entity;

    private ChannelFullscreenClickListener(BaseChannelActivity activity, DataChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public static View.OnClickListener create(BaseChannelActivity activity, DataChannelEntity entity) {
        return new ChannelFullscreenClickListener(activity, entity);
    }

    @Override
    public void onClick(View v) {
        activity.openFullscreen(entity, v);
    }
}
