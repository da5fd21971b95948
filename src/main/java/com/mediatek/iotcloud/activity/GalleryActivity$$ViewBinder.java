/*
 * Attaches GalleryActivity's toolbar, carousel, gallery list, play panel and play button to their
 * views and wires three click targets: the toolbar and the root view both call
 * togglePanelVisibility, and the play button calls playSlideshow. unbind clears the six view
 * fields but leaves the listeners in place.
 */
package com.mediatek.iotcloud.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.McsRecyclerView;
import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_toolbar, "field 'm_toolbar' and method 'togglePanelVisibility'");
    target.m_toolbar = finder.castView(view, R.id.m_toolbar, "field 'm_toolbar'");
    // Debounced, so a tap that arrives before the previous one has been dispatched is dropped; the
    // same holds for the other two listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.togglePanelVisibility();
      }
    });
    view = finder.findRequiredView(source, R.id.carousel, "field 'carousel'");
    target.carousel = finder.castView(view, R.id.carousel, "field 'carousel'");
    view = finder.findRequiredView(source, R.id.gallery, "field 'gallery'");
    target.gallery = finder.castView(view, R.id.gallery, "field 'gallery'");
    view = finder.findRequiredView(source, R.id.play_panel, "field 'play_panel'");
    target.play_panel = finder.castView(view, R.id.play_panel, "field 'play_panel'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'playSlideshow'");
    target.btn_play = finder.castView(view, R.id.btn_play, "field 'btn_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playSlideshow();
      }
    });
    // The play panel label is looked up as optional, so a layout without it leaves the field null
    // instead of failing; GalleryActivity checks for null before using it.
    view = finder.findOptionalView(source, R.id.play_panel_label, null);
    target.play_panel_label = finder.castView(view, R.id.play_panel_label, "field 'play_panel_label'");
    // The root view gets only a listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.root_view, "method 'togglePanelVisibility'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.togglePanelVisibility();
      }
    });
  }

  @Override public void unbind(T target) {
    target.m_toolbar = null;
    target.carousel = null;
    target.gallery = null;
    target.play_panel = null;
    target.btn_play = null;
    target.play_panel_label = null;
  }
}
