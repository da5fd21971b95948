package com.mediatek.iotcloud.activity;

import android.view.View;

import com.mediatek.mcs.entity.DataChannelEntity;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * The entity is captured at creation, so every click reports that same entity, whatever the view
 * shows later.
 */
final class ChannelEntityClickListener implements View.OnClickListener {

    private final BaseChannelActivity activity;
    private final DataChannelEntity entity;

    private ChannelEntityClickListener(BaseChannelActivity activity, DataChannelEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    public static View.OnClickListener create(BaseChannelActivity activity, DataChannelEntity entity) {
        return new ChannelEntityClickListener(activity, entity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View v) {
        activity.onChannelEntityClick(entity, v);
    }
}
