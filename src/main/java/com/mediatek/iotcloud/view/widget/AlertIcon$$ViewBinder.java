/*
 * ButterKnife binder for AlertIcon: bind looks up the title text and background layout by id in
 * source and stores them in the target's fields, and unbind sets both back to null.
 */
package com.mediatek.iotcloud.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

/** AlertIcon$$ViewBinder */
public class AlertIcon$$ViewBinder<T extends AlertIcon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view does not
    // fit the field's type.
    view = finder.findRequiredView(source, R.id.txt_alert_title, "field 'mTxtAlertTitle'");
    target.mTxtAlertTitle = finder.castView(view, R.id.txt_alert_title, "field 'mTxtAlertTitle'");
    view = finder.findRequiredView(source, R.id.layout_alert_background, "field 'mLayoutAlertBackground'");
    target.mLayoutAlertBackground = finder.castView(view, R.id.layout_alert_background, "field 'mLayoutAlertBackground'");
  }

  @Override public void unbind(T target) {
    target.mTxtAlertTitle = null;
    target.mLayoutAlertBackground = null;
  }
}
