/*
 * Wires a VideoStreamingPlayer to its inflated layout. bind finds each required view by id and
 * casts it into the matching field of the target. It also sets debounced click listeners on the
 * rotate, horizontal flip and vertical flip views, which call the target's rotate, flipHorizontal
 * and flipVertical. The video container, both sliders and both labels become fields, while the
 * three adjust views are looked up only for their listeners. unbind nulls the five fields and
 * keeps the listeners.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class VideoStreamingPlayer$$ViewBinder<T extends VideoStreamingPlayer> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the given description, naming the field or
        // method that needed it.
        view = finder.findRequiredView(source, R.id.video_container, "field 'video_container'");
        // The cast relies on the layout declaring a VideoStreamingContainer under this id.
        target.video_container = finder.castView(view, R.id.video_container, "field 'video_container'");
        view = finder.findRequiredView(source, R.id.brightness_slider, "field 'brightness_slider'");
        target.brightness_slider = finder.castView(view, R.id.brightness_slider, "field 'brightness_slider'");
        view = finder.findRequiredView(source, R.id.contrast_slider, "field 'contrast_slider'");
        target.contrast_slider = finder.castView(view, R.id.contrast_slider, "field 'contrast_slider'");
        view = finder.findRequiredView(source, R.id.tv_brightness_label, "field 'tv_brightness_label'");
        target.tv_brightness_label = finder.castView(view, R.id.tv_brightness_label, "field 'tv_brightness_label'");
        view = finder.findRequiredView(source, R.id.tv_contrast_label, "field 'tv_contrast_label'");
        target.tv_contrast_label = finder.castView(view, R.id.tv_contrast_label, "field 'tv_contrast_label'");
        view = finder.findRequiredView(source, R.id.adjust_rotate, "method 'rotate'");
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.rotate();
            }
        });
        view = finder.findRequiredView(source, R.id.flip_horizontal, "method 'flipHorizontal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.flipHorizontal();
            }
        });
        view = finder.findRequiredView(source, R.id.flip_vertical, "method 'flipVertical'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.flipVertical();
            }
        });
    }

    /**
     * video_content is not cleared here, because the player sets it itself rather than through
     * binding.
     */
    @Override public void unbind(T target) {
        target.video_container = null;
        target.brightness_slider = null;
        target.contrast_slider = null;
        target.tv_brightness_label = null;
        target.tv_contrast_label = null;
    }
}
