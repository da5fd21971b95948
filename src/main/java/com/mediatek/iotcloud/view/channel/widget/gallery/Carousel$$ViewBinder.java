/*
 * Fills a Carousel's four view fields (pager, page counter, loading spinner and empty view) by
 * looking each id up in the inflated layout and casting it to the field's declared type. unbind
 * clears the same four fields. findRequiredView fails when an id is missing, so a layout that
 * lacks any of these views cannot be bound, and the string names the field in that error.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class Carousel$$ViewBinder<T extends Carousel> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
        target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
        view = finder.findRequiredView(source, R.id.number_indicator, "field 'number_indicator'");
        target.number_indicator = finder.castView(view, R.id.number_indicator, "field 'number_indicator'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.pb_loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.carousel_empty, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.carousel_empty, "field 'empty_view'");
    }

    @Override
    public void unbind(T target) {
        target.view_pager = null;
        target.number_indicator = null;
        target.loading = null;
        target.empty_view = null;
    }
}
