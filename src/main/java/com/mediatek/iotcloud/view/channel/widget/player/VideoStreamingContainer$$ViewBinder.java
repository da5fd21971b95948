/*
 * Wires a VideoStreamingContainer to its inflated layout. bind looks up each required view by id,
 * casts it into the target's field, and attaches debounced click listeners that call the target's
 * onClickPlayerPlay and onClickContainer. unbind clears the three view fields but leaves the click
 * listeners on the views.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class VideoStreamingContainer$$ViewBinder<T extends VideoStreamingContainer> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all four ids.
        view = finder.findRequiredView(source, R.id.video_content, "field 'video_content'");
        target.video_content = finder.castView(view, R.id.video_content, "field 'video_content'");
        view = finder.findRequiredView(source, R.id.btn_player, "field 'btn_player' and method 'onClickPlayerPlay'");
        target.btn_player = finder.castView(view, R.id.btn_player, "field 'btn_player'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClickPlayerPlay();
            }
        });
        view = finder.findRequiredView(source, R.id.status_caption, "field 'status_caption'");
        target.status_caption = finder.castView(view, R.id.status_caption, "field 'status_caption'");
        // The container view is looked up only to set its listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.video_container, "method 'onClickContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClickContainer();
            }
        });
    }

    @Override public void unbind(T target) {
        target.video_content = null;
        target.btn_player = null;
        target.status_caption = null;
    }
}
