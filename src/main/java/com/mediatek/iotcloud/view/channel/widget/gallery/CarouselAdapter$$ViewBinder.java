/*
 * Binds a CarouselAdapter's image and caption fields to the views with those ids in one inflated
 * page. The adapter binds again for each page it creates, so the fields point at the newest page.
 * unbind clears both.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

import uk.co.senab.photoview.PhotoView;

public class CarouselAdapter$$ViewBinder<T extends CarouselAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_content, "field 'image_content'");
        target.image_content = finder.castView(view, R.id.image_content, "field 'image_content'");
        view = finder.findRequiredView(source, R.id.image_caption, "field 'image_caption'");
        target.image_caption = finder.castView(view, R.id.image_caption, "field 'image_caption'");
    }

    @Override
    public void unbind(T target) {
        target.image_content = null;
        target.image_caption = null;
    }
}
