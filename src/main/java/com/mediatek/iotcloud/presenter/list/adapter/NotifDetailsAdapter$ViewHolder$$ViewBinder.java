/*
 * Fills the seven view fields of a NotifDetailsAdapter.ViewHolder from a row view by id, and nulls
 * them on unbind. The fields are the separator, title, unit, operand, criterion field, spinner
 * layout and spinner.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class NotifDetailsAdapter$ViewHolder$$ViewBinder<T extends NotifDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and cast to its field's type. findRequiredView fails with the quoted
   * field description when an id is absent. So item_notif_detail must contain all seven views,
   * including both the spinner and the text field, even though a row shows only one of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_separate_notif, "field 'mLayoutSeparateNotif'");
    target.mLayoutSeparateNotif = finder.castView(view, R.id.layout_separate_notif, "field 'mLayoutSeparateNotif'");
    view = finder.findRequiredView(source, R.id.txt_notif_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_notif_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_notif_unit, "field 'mTxtUnit'");
    target.mTxtUnit = finder.castView(view, R.id.txt_notif_unit, "field 'mTxtUnit'");
    view = finder.findRequiredView(source, R.id.txt_notif_operand, "field 'mTxtOperand'");
    target.mTxtOperand = finder.castView(view, R.id.txt_notif_operand, "field 'mTxtOperand'");
    view = finder.findRequiredView(source, R.id.edt_notif_criterion, "field 'mEdtCriterion'");
    target.mEdtCriterion = finder.castView(view, R.id.edt_notif_criterion, "field 'mEdtCriterion'");
    view = finder.findRequiredView(source, R.id.layout_spinner, "field 'mLayoutSpinner'");
    target.mLayoutSpinner = finder.castView(view, R.id.layout_spinner, "field 'mLayoutSpinner'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
  }

  /**
   * The holder's thresholdWatcher is not touched here.
   */
  @Override public void unbind(T target) {
    target.mLayoutSeparateNotif = null;
    target.mTxtTitle = null;
    target.mTxtUnit = null;
    target.mTxtOperand = null;
    target.mEdtCriterion = null;
    target.mLayoutSpinner = null;
    target.mSpinner = null;
  }
}
