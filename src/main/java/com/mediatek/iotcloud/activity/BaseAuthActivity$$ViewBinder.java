/*
 * Binds the auth screen's seven views to BaseAuthActivity's fields and attaches debounced click
 * handlers for the sign-in and labs buttons. Unbind nulls those fields but leaves the click
 * listeners on the views. Every lookup goes through findRequiredView, so the layout must contain
 * each id.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class BaseAuthActivity$$ViewBinder<T extends BaseAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target in the failure message when the id is missing.
    view = finder.findRequiredView(source, R.id.auth_account, "field 'mEdtAuthAccount'");
    // castView converts the found View to the field's declared type.
    target.mEdtAuthAccount = finder.castView(view, R.id.auth_account, "field 'mEdtAuthAccount'");
    view = finder.findRequiredView(source, R.id.auth_pwd, "field 'mAuthPwd'");
    target.mAuthPwd = finder.castView(view, R.id.auth_pwd, "field 'mAuthPwd'");
    view = finder.findRequiredView(source, R.id.cb_remember_me, "field 'mCbRememberme'");
    target.mCbRememberme = finder.castView(view, R.id.cb_remember_me, "field 'mCbRememberme'");
    view = finder.findRequiredView(source, R.id.auth_error, "field 'mTxtAuthError'");
    target.mTxtAuthError = finder.castView(view, R.id.auth_error, "field 'mTxtAuthError'");
    view = finder.findRequiredView(source, R.id.txt_server_name, "field 'mTxtServerName'");
    target.mTxtServerName = finder.castView(view, R.id.txt_server_name, "field 'mTxtServerName'");
    view = finder.findRequiredView(source, R.id.vw_current_server, "field 'mVwCurrentServer'");
    target.mVwCurrentServer = finder.castView(view, R.id.vw_current_server, "field 'mVwCurrentServer'");
    view = finder.findRequiredView(source, R.id.vw_sign_in_with_labs, "field 'mVwSignInWithLabs'");
    target.mVwSignInWithLabs = finder.castView(view, R.id.vw_sign_in_with_labs, "field 'mVwSignInWithLabs'");
    // The buttons are not kept as fields; only their listeners are set.
    view = finder.findRequiredView(source, R.id.btn_auth, "method 'onBtnAuthClick'");
    // Debouncing ignores a tap that arrives before the previous one is handled, so a quick double
    // tap calls onBtnAuthClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAuthClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_auth_labs, "method 'authLabs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authLabs();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEdtAuthAccount = null;
    target.mAuthPwd = null;
    target.mCbRememberme = null;
    target.mTxtAuthError = null;
    target.mTxtServerName = null;
    target.mVwCurrentServer = null;
    target.mVwSignInWithLabs = null;
  }
}
