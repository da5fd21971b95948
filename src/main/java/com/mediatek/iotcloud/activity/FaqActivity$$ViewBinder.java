/*
 * Connects FaqActivity's wv and loading fields to the views with ids wv_faq and pb_loading,
 * failing with an exception that names the field when either view is missing, and clears both
 * references on unbind.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.McsWebView;

public class FaqActivity$$ViewBinder<T extends FaqActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_faq, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv_faq, "field 'wv'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'loading'");
    target.loading = view;
  }

  @Override public void unbind(T target) {
    target.wv = null;
    target.loading = null;
  }
}
