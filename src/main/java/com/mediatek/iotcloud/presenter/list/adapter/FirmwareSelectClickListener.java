/*
 * Click handler tied to one FirmwareEntity that passes each click to
 * FirmwaresAdapter.onUpdateClick rather than dispatchClick. The private constructor leaves create
 * as the only way to build one.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import com.mediatek.mcs.entity.api.FirmwareEntity;

final class FirmwareSelectClickListener implements View.OnClickListener {
    private final FirmwaresAdapter adapter;
    private final FirmwareEntity entity;

    private FirmwareSelectClickListener(FirmwaresAdapter adapter, FirmwareEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    public static View.OnClickListener create(FirmwaresAdapter adapter, FirmwareEntity entity) {
        return new FirmwareSelectClickListener(adapter, entity);
    }

    @Override public void onClick(View view) {
        adapter.onUpdateClick(entity, view);
    }

}
