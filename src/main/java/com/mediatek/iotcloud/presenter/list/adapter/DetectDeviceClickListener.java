/*
 * Click handler tied to one DetectDevice. Each click passes that device and the clicked view to
 * the adapter's dispatchClick, and the private constructor leaves create as the only way to build
 * one.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import com.mediatek.mcs.smartconn.DetectDevice;

final class DetectDeviceClickListener implements View.OnClickListener {
  private final DetectDevicesAdapter adapter;
  private final DetectDevice device;

  private DetectDeviceClickListener(DetectDevicesAdapter adapter, DetectDevice device) {
    this.adapter = adapter;
    this.device = device;
  }

  public static View.OnClickListener create(DetectDevicesAdapter adapter, DetectDevice device) {
    return new DetectDeviceClickListener(adapter, device);
  }

  @Override public void onClick(View view) {
    adapter.dispatchClick(device, view);
  }

}
