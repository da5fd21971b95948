/*
 * Stand-in for navasmdc MaterialDesign's com.gc.materialdesign.views.Slider, which no registry
 * serves: a framework SeekBar whose progress is the value minus min, so any API level has a min.
 * setBackgroundColor tints the bar and thumb (the slider's colour), and the value listener hears
 * the user's moves only, not setValue.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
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
        setOnSeekBarChangeListener(new ProgressListener());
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

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private class ProgressListener implements OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser && onValueChangedListener != null) {
                onValueChangedListener.onValueChanged(progress + min);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
