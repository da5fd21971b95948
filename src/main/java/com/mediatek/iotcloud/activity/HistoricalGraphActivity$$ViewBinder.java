/*
 * Wires the views of a HistoricalGraphActivity into its fields after the parent binder has bound
 * the shared channel views, and clears them again on unbind. Each lookup uses findRequiredView, so
 * a layout missing any of the four ids fails at bind time with the quoted field name in the error
 * message.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class HistoricalGraphActivity$$ViewBinder<T extends HistoricalGraphActivity> extends BaseChannelActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binder runs first, so inherited fields are set before these four.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.layout_graph_wrapper, "field 'mLayoutGraphWrapper'");
        target.mLayoutGraphWrapper = finder.castView(view, R.id.layout_graph_wrapper, "field 'mLayoutGraphWrapper'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mLayoutLoading'");
        target.mLayoutLoading = finder.castView(view, R.id.pb_loading, "field 'mLayoutLoading'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.mScrollView = null;
        target.mWebView = null;
        target.mLayoutGraphWrapper = null;
        target.mLayoutLoading = null;
    }
}
