/*
 * ButterKnife binder for PasswordEditText: bind fills the three view fields and attaches the
 * handlers. Typing calls onPasswordChanged, the clear button calls clearPassword, and the toggle
 * button calls togglePasswordVisibility. unbind clears only the field references.
 */
package com.mediatek.iotcloud.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

/** PasswordEditText$$ViewBinder */
public class PasswordEditText$$ViewBinder<T extends PasswordEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onPasswordChanged'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
        target.onPasswordChanged(s);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_clear, "field 'pwd_clear' and method 'clearPassword'");
    target.pwd_clear = finder.castView(view, R.id.pwd_clear, "field 'pwd_clear'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been processed on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clearPassword();
      }
    });
    // findRequiredView throws if any of the three ids is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.pwd_toggle, "field 'pwd_toggle' and method 'togglePasswordVisibility'");
    target.pwd_toggle = finder.castView(view, R.id.pwd_toggle, "field 'pwd_toggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.togglePasswordVisibility();
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_pwd = null;
    target.pwd_clear = null;
    target.pwd_toggle = null;
  }
}
