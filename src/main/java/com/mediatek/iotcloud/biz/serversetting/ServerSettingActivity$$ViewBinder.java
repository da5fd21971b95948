/*
 * Binds ServerSettingActivity's views. bind looks up each view by id in the source, assigns it to
 * the matching field and wires the save button to onBtnSaveClick; unbind clears the fields again.
 * The binder writes the activity's package-private fields directly, so it must stay in the
 * activity's package.
 */
package com.mediatek.iotcloud.biz.serversetting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class ServerSettingActivity$$ViewBinder<T extends ServerSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // bind time rather than later. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.rg_servers, "field 'mRgServers'");
    target.mRgServers = finder.castView(view, R.id.rg_servers, "field 'mRgServers'");
    view = finder.findRequiredView(source, R.id.vw_other_server, "field 'mVwOtherServer'");
    target.mVwOtherServer = finder.castView(view, R.id.vw_other_server, "field 'mVwOtherServer'");
    view = finder.findRequiredView(source, R.id.sp_server_prefix, "field 'mSpServerPrefix'");
    target.mSpServerPrefix = finder.castView(view, R.id.sp_server_prefix, "field 'mSpServerPrefix'");
    view = finder.findRequiredView(source, R.id.et_server_host, "field 'mEtServerHost'");
    target.mEtServerHost = finder.castView(view, R.id.et_server_host, "field 'mEtServerHost'");
    view = finder.findRequiredView(source, R.id.et_server_password, "field 'mEtServerPassword'");
    target.mEtServerPassword = finder.castView(view, R.id.et_server_password, "field 'mEtServerPassword'");
    view = finder.findRequiredView(source, R.id.btn_save, "method 'onBtnSaveClick'");
    // The debouncing listener drops a quick second tap, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The save button's listener stays set; only the field references are dropped.
    target.mRgServers = null;
    target.mVwOtherServer = null;
    target.mSpServerPrefix = null;
    target.mEtServerHost = null;
    target.mEtServerPassword = null;
  }
}
