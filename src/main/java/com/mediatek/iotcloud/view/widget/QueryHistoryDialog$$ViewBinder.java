/*
 * ButterKnife binder for QueryHistoryDialog: the two date fields are stored and open the start and
 * end pickers when clicked. The positive, negative and background views get only click handlers,
 * for searching, cancelling and background taps. Because those three have no fields, unbind clears
 * just from_date and to_date.
 */
package com.mediatek.iotcloud.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

/** QueryHistoryDialog$$ViewBinder */
public class QueryHistoryDialog$$ViewBinder<T extends QueryHistoryDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the dialog layout must contain all five
    // ids.
    view = finder.findRequiredView(source, R.id.et_from_date, "field 'from_date' and method 'openPickerStart'");
    target.from_date = finder.castView(view, R.id.et_from_date, "field 'from_date'");
    // Debounced listeners drop a click that arrives before the previous debounced click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openPickerStart();
      }
    });
    view = finder.findRequiredView(source, R.id.et_to_date, "field 'to_date' and method 'openPickerEnd'");
    target.to_date = finder.castView(view, R.id.et_to_date, "field 'to_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openPickerEnd();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_action_positive, "method 'startSearching'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startSearching();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_action_negative, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancelDialog();
      }
    });
    // A tap on the translucent background goes to onClickBackground, which dismisses the dialog.
    view = finder.findRequiredView(source, R.id.bg_dialog_alpha, "method 'onClickBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBackground();
      }
    });
  }

  @Override public void unbind(T target) {
    target.from_date = null;
    target.to_date = null;
  }
}
