/*
 * Binds the GPS controller panel and its latitude, longitude and altitude inputs of a
 * HistoricalMapActivity to its fields, after the parent binder has run. It also routes clicks on
 * the reset and submit buttons to the activity's methods. Those clicks go through ButterKnife's
 * debouncing listener, which suppresses rapid repeat clicks.
 */
package com.mediatek.iotcloud.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mediatek.iotcloud.R;

public class HistoricalMapActivity$$ViewBinder<T extends HistoricalMapActivity> extends BaseChannelActivity$$ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners capture it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.gps_controller_panel, "field 'gps_controller_panel'");
        target.gps_controller_panel = finder.castView(view, R.id.gps_controller_panel, "field 'gps_controller_panel'");
        view = finder.findRequiredView(source, R.id.et_gps_latitude, "field 'et_gps_latitude'");
        target.et_gps_latitude = finder.castView(view, R.id.et_gps_latitude, "field 'et_gps_latitude'");
        view = finder.findRequiredView(source, R.id.et_gps_longitude, "field 'et_gps_longitude'");
        target.et_gps_longitude = finder.castView(view, R.id.et_gps_longitude, "field 'et_gps_longitude'");
        view = finder.findRequiredView(source, R.id.et_gps_altitude, "field 'et_gps_altitude'");
        target.et_gps_altitude = finder.castView(view, R.id.et_gps_altitude, "field 'et_gps_altitude'");
        // The reset button is not stored in a field; only its click listener is set, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.reset, "method 'reset'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.reset();
            }
        });
        // Like reset, the submit button is looked up only to attach its listener.
        view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.submit();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the four fields are nulled; the listeners stay on the reset and submit views.
        target.gps_controller_panel = null;
        target.et_gps_latitude = null;
        target.et_gps_longitude = null;
        target.et_gps_altitude = null;
    }
}
