/*
 * Compound alert badge that inflates its own layout, binds the title and background, and reads the
 * dismissible attribute to decide whether an unfold arrow is shown. setData then either hides the
 * whole view for a null alert, or shows the severity name on a rounded background filled with the
 * severity color.
 */
package com.mediatek.iotcloud.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

public class AlertIcon extends LinearLayout {
    @Bind(R.id.txt_alert_title)
    TextView mTxtAlertTitle;
    @Bind(R.id.layout_alert_background)
    LinearLayout mLayoutAlertBackground;

    public AlertIcon(Context context) {
        this(context, null);
    }

    public AlertIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both public constructors end here with defStyleAttr 0, so inflation and binding run once on
     * every construction path.
     */
    private AlertIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final View view = inflate(context, R.layout.widget_alert_icon, this);
        // Binding must come before the attribute read, because setClickableDismiss uses
        // mTxtAlertTitle.
        ButterKnife.bind(this, view);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AlertIcon, defStyleAttr, defStyleAttr);

        try {
            // Index 0 of R.styleable.AlertIcon (dismissible) is read as the clickable flag, which is
            // false when unset.
            setClickableDismiss(typedArray.getBoolean(R.styleable.AlertIcon_dismissible, false));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute fails.
            typedArray.recycle();
        }
    }

    public void setClickableDismiss(boolean clickable) {
        // The alert icon is always the start drawable. The end drawable is icon_unfold only when
        // clickable, and 0 removes it.
        mTxtAlertTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_console_alert, 0, clickable ? R.drawable.icon_unfold : 0, 0);
    }

    public void setData(DeviceInfoEntity.Alert alert) {
        // GONE rather than INVISIBLE, so a missing alert takes no layout space.
        setVisibility(alert != null ? View.VISIBLE : View.GONE);

        if (alert == null)
            return;

        mTxtAlertTitle.setText(alert.severityName);

        // Color.parseColor turns a string such as "#FF0000" into 0xFFFF0000. An unrecognized
        // string throws IllegalArgumentException, and nothing here catches it.
        setAlertIconColor(Color.parseColor(alert.severityColor));
    }

    private void setAlertIconColor(int color) {
        int strokeColor = getResources().getColor(android.R.color.darker_gray);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color); // background
        // A radius of 100 pixels rounds the corners fully on a small badge. The 1-pixel gray
        // stroke outlines it.
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setStroke(1, strokeColor);
        mLayoutAlertBackground.setBackgroundDrawable(gradientDrawable);
    }
}
