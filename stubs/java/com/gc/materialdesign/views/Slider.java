/*
 * Stand-in for navasmdc MaterialDesign's com.gc.materialdesign.views.Slider, which no registry
 * serves: a framework SeekBar whose progress is the value minus min, so any API level has a min.
 * setBackgroundColor tints the bar and thumb (the slider's colour), and the value listener hears
 * the user's moves only, not setValue. Touches move the thumb here rather than in SeekBar, which
 * would claim the drag from its parents: like the library's slider, this one leaves their touch
 * interception alone, so a wrapping view still sees the release.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class Slider extends SeekBar {
    // Set through the overrides below, which SeekBar's constructor already calls.
    private int min;
    private int max;
    private OnValueChangedListener onValueChangedListener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    public void setValue(int value) {
        setProgress(value - min);
    }

    public int getValue() {
        return getProgress() + min;
    }

    @Override
    public synchronized void setMin(int min) {
        this.min = min;
        super.setMax(max - min);
    }

    @Override
    public synchronized void setMax(int max) {
        this.max = max;
        super.setMax(max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float position = width > 0 ? (event.getX() - getPaddingLeft()) / width : 0;
        int progress = Math.round(Math.max(0, Math.min(1, position)) * getMax());
        if (progress != getProgress()) {
            setProgress(progress);
            if (onValueChangedListener != null) {
                onValueChangedListener.onValueChanged(getValue());
            }
        }
        return true;
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }
}
