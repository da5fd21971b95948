/*
 * Fills NotifGroupsAdapter.ViewHolder fields from the holder's root view. For each id,
 * findRequiredView fails with the quoted field name if the view is absent, then castView converts
 * it to the field's type. unbind clears the same four fields so the holder drops its view
 * references.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class NotifGroupsAdapter$ViewHolder$$ViewBinder<T extends NotifGroupsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed before the next runs, so a missing id stops binding with the
    // remaining fields left unset.
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.layout_container, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.view_trigger_switch, "field 'viewTriggerSwitch'");
    target.viewTriggerSwitch = finder.castView(view, R.id.view_trigger_switch, "field 'viewTriggerSwitch'");
    view = finder.findRequiredView(source, R.id.txt_trigger_no, "field 'txtTriggerNo'");
    target.txtTriggerNo = finder.castView(view, R.id.txt_trigger_no, "field 'txtTriggerNo'");
    view = finder.findRequiredView(source, R.id.txt_trigger_name, "field 'txtTriggerName'");
    target.txtTriggerName = finder.castView(view, R.id.txt_trigger_name, "field 'txtTriggerName'");
  }

  @Override
  public void unbind(T target) {
    target.layoutContainer = null;
    target.viewTriggerSwitch = null;
    target.txtTriggerNo = null;
    target.txtTriggerName = null;
  }
}
