/*
 * Binds channelContainer through the parent binder first and then the iv_device_cover image.
 * Unbind clears both fields in the same order.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class DeviceDetailActivity$$ViewBinder<T extends DeviceDetailActivity> extends BaseChannelActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.iv_device_cover, "field 'iv_device_cover'");
    target.iv_device_cover = finder.castView(view, R.id.iv_device_cover, "field 'iv_device_cover'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.iv_device_cover = null;
  }
}
