/*
 * A SeekBar that draws a text label above the bar for each key in a list. When a touch is
 * released, it snaps the progress to one key and reports that key's value. initPaint reserves top
 * padding for the labels. onDraw colours the label at selectedIndex green and the others gray.
 * onTouchEvent picks the index on ACTION_UP, and setProgressAndSelection stores progress and index
 * together. setKeys must be called before the bar is drawn or touched, because keys is read
 * without a null check.
 */
package com.mediatek.iotcloud.view.channel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.McsLog;

import java.util.List;

public class KeyBar extends SeekBar {
    /**
     * Holds the caller's list itself, not a copy; each key's name is drawn as a label and its
     * value is passed to the listener.
     */
    private List<KeyItem> keys;

    private OnKeyChangedListener onKeyChangedListener;
    private Paint paint;
    private int textOffset;
    final int textSize = 14;
    /**
     * Index of the label drawn in green; it changes only through setProgressAndSelection.
     */
    private int selectedIndex;

    public KeyBar(Context context) {
        super(context);
        initPaint();
    }

    public KeyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public KeyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.mtk_green));
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Mika Melvas - RionaSans-Regular.otf"));
        paint.setTextSize(AppHelper.roundScale(textSize, getContext().getApplicationContext().getResources().getDisplayMetrics().density));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // FontMetrics.top is negative because it lies above the baseline, so negating it gives the
        // label height in pixels, used for both the padding and the baseline.
        textOffset = -Float.valueOf(fontMetrics.top).intValue();

        // Reserve room above the bar for the key labels.
        setPadding(getPaddingLeft(), getPaddingTop() + textOffset, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawKeyLabels(canvas);
    }

    private void drawKeyLabels(Canvas canvas) {
        if (keys.size() == 0) return;

        canvas.save();

        int barLength = getProgressDrawable().getBounds().width();

        // Spacing between neighbouring keys. For example, a 300 px bar with 4 keys gives 100, so
        // labels centre at 0, 100, 200 and 300. A single key sits at 0.
        int width = barLength / Math.max(keys.size() - 1, 1);

        for (int i = 0; i < keys.size(); i++) {
            // The paint is shared by all labels, so the colour is reset for every label: green for
            // the selected key, gray for the rest.
            paint.setColor(getResources().getColor(selectedIndex == i ? R.color.mtk_green : R.color.mcs_gray));
            float textWidth = paint.measureText(keys.get(i).name);
            // The x position centres the label on its key, measured from the progress drawable's
            // left edge; the baseline sits at twice textOffset from the top.
            canvas.drawText(keys.get(i).name, getPaddingLeft() + getProgressDrawable().getBounds().left + width * i - textWidth / 2, this.textOffset * 2, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass still handles the drag; the code below only adjusts the result on
        // release.
        boolean result = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disallow the parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Allow the parent to intercept touch events.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Number of gaps between keys; up to nine gaps (ten keys) take the snapping path, and
            // more take the proportional path below.
            int count = keys.size() - 1;

            float x;

            if (count < 10) {
                x = event.getX();
                count = count * 2; // double size to determine if touched inside two keys

                int width;
                // With one key, count is 0 and the loop below never runs, so a release changes
                // nothing.
                if (count == 0) {
                    width = getWidth();
                } else {
                    width = getWidth() / count;
                }
                int realWidth = count * width;
                // Clamping makes a release left or right of the bar land on the first or last key.
                if (x < 0)
                    x = 0;
                else if (x > realWidth) {
                    x = realWidth;
                }

                // Each half segment maps to its nearer key. With 4 keys on a 300 px view, count is
                // 6 and width is 50. A release at x 120 falls in i 2 and picks key 1, and x 160
                // falls in i 3 and picks key 2 with progress 100*2/3 = 66.
                for (int i = 0; i < count; i++) {
                    if (x >= i * width && x <= (i + 1) * width) {
                        final int index;
                        if (i == 0) {
                            index = 0;
                        } else if (i % 2 == 0) {
                            index = i / 2;
                        } else {
                            index = (i + 1) / 2;
                        }
                        setProgressAndSelection(100 * index / (keys.size() - 1), index);
                        if (onKeyChangedListener != null) {
                            onKeyChangedListener.onKeyChanged(keys.get(index).value);
                        }
                        break;
                    }
                }
            } else {
                if (onKeyChangedListener != null) {
                    float percent = event.getX() / getWidth();
                    int progress = (int) (100 * percent);
                    // Truncated, not rounded: with 11 keys (count 10), a release at 57% of the
                    // width gives progress 57 and index 5.
                    int index = (int) (count * percent);
                    try {
                        setProgressAndSelection(progress, index);
                        onKeyChangedListener.onKeyChanged(keys.get(index).value);
                    } catch (IndexOutOfBoundsException e) {
                        if (index < 0) {
                            setProgressAndSelection(0, 0);
                            onKeyChangedListener.onKeyChanged(keys.get(0).value);
                        } else {
                            setProgressAndSelection(progress, count);
                            onKeyChangedListener.onKeyChanged(keys.get(count).value);
                        }
                    } catch (Exception ex) {
                        McsLog.e(ex);
                    }
                }

            }
            // Redraws so that onDraw recolours the labels for the new selection.
            super.invalidate();
        }
        return result;
    }

    private void setProgressAndSelection(int progress, int selectedIndex) {
        // Progress and highlighted index are set together so the bar position and label colours
        // agree.
        super.setProgress(progress);

        this.selectedIndex = selectedIndex;
    }

    public void setOnKeyChanged(OnKeyChangedListener onKeyChangedListener) {
        this.onKeyChangedListener = onKeyChangedListener;
    }

    public void setKeys(List<KeyItem> keys) {
        this.keys = keys;
        invalidate();
    }

    public List<KeyItem> getKeys(){
        return this.keys;
    }

    /**
     * Selects a key from code without calling onKeyChangedListener.
     */
    public void setSelectedKey(int index) {

        // Integer division, for example index 1 of 4 keys gives 33. A single key gives 0.
        setProgressAndSelection(100 * index / Math.max(keys.size() - 1, 1), index);
        invalidate();
    }

    /**
     * Pairs the label drawn above the bar with the value reported when that key is chosen.
     */
    public static class KeyItem {
        public String name;
        public String value;

        public KeyItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * Called on release with the chosen key's value.
     */
    public interface OnKeyChangedListener {
        void onKeyChanged(String value);
    }
}
