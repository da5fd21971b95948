/*
 * Wires AuthActivity's views by extending the base auth binder: it first binds every base field
 * and click, then attaches a debounced click on the current-server row that calls
 * onVwCurrentServerClick.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class AuthActivity$$ViewBinder<T extends AuthActivity> extends BaseAuthActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.vw_current_server, "method 'onVwCurrentServerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVwCurrentServerClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // There are no fields of its own, so unbinding only clears the base fields.
    super.unbind(target);

  }
}
