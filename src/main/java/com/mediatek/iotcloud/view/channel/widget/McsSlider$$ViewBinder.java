/*
 * Binds McsSlider's five view fields to the views with matching ids in the given source, and is
 * used by ButterKnife.bind in McsSlider.initView. Each lookup goes through findRequiredView, so a
 * layout missing one of these ids fails at bind time, and castView converts each found view to its
 * field's type.
 */
package com.mediatek.iotcloud.view.channel.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class McsSlider$$ViewBinder<T extends com.mediatek.iotcloud.view.channel.widget.McsSlider> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.internal_slider, "field 'internal_slider'");
    target.internal_slider = finder.castView(view, R.id.internal_slider, "field 'internal_slider'");
    view = finder.findRequiredView(source, R.id.slider_label_min, "field 'label_min'");
    target.label_min = finder.castView(view, R.id.slider_label_min, "field 'label_min'");
    view = finder.findRequiredView(source, R.id.slider_label_max, "field 'label_max'");
    target.label_max = finder.castView(view, R.id.slider_label_max, "field 'label_max'");
    view = finder.findRequiredView(source, R.id.slider_label_value, "field 'label_value'");
    target.label_value = finder.castView(view, R.id.slider_label_value, "field 'label_value'");
    view = finder.findRequiredView(source, R.id.current_value, "field 'current_value'");
    target.current_value = finder.castView(view, R.id.current_value, "field 'current_value'");
  }

  /**
   * Clears all five references, so the fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.internal_slider = null;
    target.label_min = null;
    target.label_max = null;
    target.label_value = null;
    target.current_value = null;
  }
}
