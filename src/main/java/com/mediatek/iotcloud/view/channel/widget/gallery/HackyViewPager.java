/*
 * A ViewPager that can be locked against all touches, that swallows IllegalArgumentException
 * during touch interception, and that can size its height to its first child. When locked, both
 * touch methods return false without calling ViewPager, so swipes neither scroll the pager nor are
 * claimed by it. onMeasure runs a second pass only when the height spec is AT_MOST.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that can be locked and that ignores IllegalArgumentException thrown while intercepting touches.
 */
public class HackyViewPager extends ViewPager {

    private boolean locked = false;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!locked) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!locked) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = 0;
        // Example: with an AT_MOST height of 600px and a first child measuring 400px at the
        // pager's width, the pager is measured again at exactly 400px; with no children it keeps
        // 600px. The child used is the first in view order, which need not be the page on screen.
        boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        if (wrapHeight) {
            // Keep the current measured width.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
                    MeasureSpec.EXACTLY);
            // Measure our height to be the height of the first child.
            int h = getMeasuredHeight();
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h,
                        MeasureSpec.AT_MOST));
                height = child.getMeasuredHeight();
            } else {
                height = h;
            }
            // Set the width and height
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY));
        }
    }
}
