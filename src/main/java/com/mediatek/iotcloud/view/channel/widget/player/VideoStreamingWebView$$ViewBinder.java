/*
 * Binds the streaming web view and its progress bar from the inflated layout into the target's
 * webView and progressBar fields by id, failing if either id is missing. unbind sets both fields
 * back to null.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.view.View;

import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;

public class VideoStreamingWebView$$ViewBinder<T extends VideoStreamingWebView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_video_streaming, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_video_streaming, "field 'webView'");
        view = finder.findRequiredView(source, R.id.pb_video_streaming, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.pb_video_streaming, "field 'progressBar'");
    }

    @Override public void unbind(T target) {
        target.webView = null;
        target.progressBar = null;
    }
}
