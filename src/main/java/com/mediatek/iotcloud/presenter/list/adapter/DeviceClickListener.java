/*
 * Click handler tied to one DeviceSummaryEntity. Each click passes that entity and the clicked
 * view to DevicesAdapter.dispatchClick, and the private constructor leaves create as the only way
 * to build one.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import com.mediatek.mcs.entity.api.DeviceSummaryEntity;

final class DeviceClickListener implements View.OnClickListener {
  private final DevicesAdapter adapter;
  private final DeviceSummaryEntity entity;

  private DeviceClickListener(DevicesAdapter adapter, DeviceSummaryEntity entity) {
    this.adapter = adapter;
    this.entity = entity;
  }

  public static View.OnClickListener create(DevicesAdapter adapter, DeviceSummaryEntity entity) {
    return new DeviceClickListener(adapter, entity);
  }

  @Override public void onClick(View view) {
    adapter.dispatchClick(entity, view);
  }

}
