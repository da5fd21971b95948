/*
 * A labelled wrapper around a material Slider that can show integer ranges starting below zero.
 * setRange stores a negative minimum in negativeOffset and shifts the range so the internal slider
 * starts at 0; toRealValue adds the offset back. A value change travels from the internal slider
 * through SliderValueForwarder and notifyValueChanged to ValueChangedForwarder, then to
 * updateValue, which sets the slider and value label and calls the caller's listener. A release is
 * caught in onInterceptTouchEvent and reported to the action-up listener.
 */
package com.mediatek.iotcloud.view.channel.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gc.materialdesign.views.Slider;
import com.mediatek.iotcloud.R;

public class McsSlider extends LinearLayout {
    @Bind(R.id.internal_slider)
    Slider internal_slider;
    @Bind(R.id.slider_label_min)
    TextView label_min;
    @Bind(R.id.slider_label_max)
    TextView label_max;
    @Bind(R.id.slider_label_value)
    TextView label_value;
    @Bind(R.id.current_value)
    LinearLayout current_value;

    /**
     * Zero, or the negative minimum given to setRange; it is subtracted before values reach the
     * internal slider and added when values are read back.
     */
    private int negativeOffset = 0;

    private OnActionUpListener actionUpListener;
    private OnValueChangedListener valueChangedListener;

    public McsSlider(Context context) {
        super(context);
        initView();
    }

    public McsSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public McsSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public int getNegativeOffset() {
        return negativeOffset;
    }

    public void setOnActionUpListener(OnActionUpListener onActionUpListener) {
        this.actionUpListener = onActionUpListener;
    }

    /**
     * Returns the forwarding wrapper, not the listener that was passed to the setter.
     */
    public OnValueChangedListener getOnValueChangedListener() {
        return valueChangedListener;
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        // Wrapping even a null listener keeps valueChangedListener non-null, which
        // notifyValueChanged relies on.
        this.valueChangedListener = ValueChangedForwarder.create(this, onValueChangedListener);
        internal_slider.setOnValueChangedListener(SliderValueForwarder.create(this));
    }

    void updateValue(OnValueChangedListener onValueChangedListener, int value) {
        // The internal slider holds offset values: with range -20..80, a real value of 10 is
        // stored as 30.
        internal_slider.setValue(value - negativeOffset);
        label_value.setText(String.valueOf(value));

        if (onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(value);
        }
    }

    void notifyValueChanged(int value) {
        this.valueChangedListener.onValueChanged(toRealValue(value));
    }

    private void initView() {
        // The fields are bound from the inflated layout before any of them is used below.
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_mcs_slider, this));
        internal_slider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mtk_blue));

        // A default listener, so a release finds actionUpListener set even before the caller sets
        // one.
        this.actionUpListener = ActionUpLogger.getInstance();
        // Registers the forwarders on the internal slider, with no caller listener yet.
        this.setOnValueChangedListener(null);

        this.setRange(0, 100);
        internal_slider.setValue(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Sees each event before the children do; returning false still lets the internal slider
        // handle the drag.
        this.onTouchEvent(ev);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disallow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Allow the parent to intercept touch events.
                this.getParent().requestDisallowInterceptTouchEvent(false);

                // When reached through onInterceptTouchEvent, this reads the value before the
                // internal slider handles the release.
                int value = toRealValue(internal_slider.getValue());
                label_value.setText(String.valueOf(value));
                actionUpListener.onActionUp(value);

                break;
        }
        // Returning true keeps the events that reach the layout itself.
        return true;
    }

    public void setShowCurrentValue(boolean showCurrentValue) {
        if (current_value != null) {
            current_value.setVisibility(showCurrentValue ? View.VISIBLE : View.GONE);
        }
    }

    public void setShowMinMaxValue(boolean showMinMaxValue) {
        if (label_min != null) {
            label_min.setVisibility(showMinMaxValue ? View.VISIBLE : View.GONE);
        }
        if (label_max != null) {
            label_max.setVisibility(showMinMaxValue ? View.VISIBLE : View.GONE);
        }
    }


    public void setRangeFloat(float min, float max) {
        // Ceil and floor keep the integer range inside the float range: -2.5..7.8 becomes -2..7.
        setRange((int) Math.ceil(min), (int) Math.floor(max));
    }

    public void setRange(int min, int max) {
        label_min.setText(String.valueOf(min));
        label_max.setText(String.valueOf(max));

        // The internal slider works with non-negative values only.
        if (min < 0) {
            // For example, setRange(-20, 80) sets the offset to -20 and gives the internal slider
            // 0..100, while the labels still show -20 and 80.
            this.negativeOffset = min;
        }

        min -= this.negativeOffset;
        max -= this.negativeOffset;

        internal_slider.setMin(min);
        internal_slider.setMax(max);

        internal_slider.invalidate();
    }

    private int toRealValue(int value) {
        return value + this.negativeOffset;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
