/*
 * ButterKnife binder for SmartConnectionDialog: bind stores the SSID, password, remember checkbox
 * and positive button in the target's fields. It wires the positive, negative and background views
 * to startSmartConnection, cancelDialog and onClickBackground. unbind clears the four fields, and
 * the negative and background views have no field.
 */
package com.mediatek.iotcloud.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

/** SmartConnectionDialog$$ViewBinder */
public class SmartConnectionDialog$$ViewBinder<T extends SmartConnectionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, and castView throws if the view
    // is not of the field's type.
    view = finder.findRequiredView(source, R.id.ssid, "field 'mEditSSID'");
    target.mEditSSID = finder.castView(view, R.id.ssid, "field 'mEditSSID'");
    view = finder.findRequiredView(source, R.id.password, "field 'mEditPwd'");
    target.mEditPwd = finder.castView(view, R.id.password, "field 'mEditPwd'");
    view = finder.findRequiredView(source, R.id.remember_me, "field 'remember_ap'");
    target.remember_ap = finder.castView(view, R.id.remember_me, "field 'remember_ap'");
    view = finder.findRequiredView(source, R.id.dialog_action_positive, "field 'action_positive' and method 'startSmartConnection'");
    target.action_positive = finder.castView(view, R.id.dialog_action_positive, "field 'action_positive'");
    // Debounced click handlers drop a click that arrives before the previous debounced click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startSmartConnection();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_action_negative, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancelDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.bg_dialog_alpha, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBackground();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditSSID = null;
    target.mEditPwd = null;
    target.remember_ap = null;
    target.action_positive = null;
  }
}
