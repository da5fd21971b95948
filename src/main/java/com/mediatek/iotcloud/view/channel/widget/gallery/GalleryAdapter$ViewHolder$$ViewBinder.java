/*
 * Fills a gallery ViewHolder's one image field from the view with that id in the item layout,
 * failing if that view is missing, and clears the field on unbind.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class GalleryAdapter$ViewHolder$$ViewBinder<T extends GalleryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_gallery_image, "field 'iv_gallery_image'");
        target.iv_gallery_image = finder.castView(view, R.id.iv_gallery_image, "field 'iv_gallery_image'");
    }

    @Override
    public void unbind(T target) {
        target.iv_gallery_image = null;
    }
}
