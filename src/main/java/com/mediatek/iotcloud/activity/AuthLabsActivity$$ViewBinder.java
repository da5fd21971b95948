/*
 * Binds AuthLabsActivity's web view and loading indicator to their layout ids on bind, and clears
 * both references on unbind; a missing id makes findRequiredView fail.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.McsWebView;

public class AuthLabsActivity$$ViewBinder<T extends AuthLabsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_auth_labs, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv_auth_labs, "field 'wv'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'loading'");
    // The loading view is stored as a plain View, so no cast is needed.
    target.loading = view;
  }

  @Override
  public void unbind(T target) {
    target.wv = null;
    target.loading = null;
  }
}
