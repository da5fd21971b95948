/*
 * Connects the layout view with id controllers to the activity's channelContainer field when
 * binding, raising an error if that view is absent, and sets the field back to null on unbind.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class BaseChannelActivity$$ViewBinder<T extends BaseChannelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.controllers, "field 'channelContainer'");
    target.channelContainer = finder.castView(view, R.id.controllers, "field 'channelContainer'");
  }

  @Override public void unbind(T target) {
    target.channelContainer = null;
  }
}
