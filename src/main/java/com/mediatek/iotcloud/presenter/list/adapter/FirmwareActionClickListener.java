/*
 * Click handler tied to one FirmwareEntity that passes each click to
 * FirmwaresAdapter.dispatchClick. It differs from FirmwareSelectClickListener only in the adapter
 * method it calls.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import com.mediatek.mcs.entity.api.FirmwareEntity;

final class FirmwareActionClickListener implements View.OnClickListener {
    private final FirmwaresAdapter adapter;
    private final FirmwareEntity entity;

    private FirmwareActionClickListener(FirmwaresAdapter adapter, FirmwareEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    public static View.OnClickListener create(FirmwaresAdapter adapter, FirmwareEntity entity) {
        return new FirmwareActionClickListener(adapter, entity);
    }

    @Override public void onClick(View view) {
        adapter.dispatchClick(entity, view);
    }

}
