/*
 * Joystick that stops the parent from intercepting the rest of the gesture on finger down and
 * allows interception again on finger up, so an enclosing view does not take over the drag.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class McsAnalogStick extends JoystickView {
    public McsAnalogStick(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public McsAnalogStick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The joystick handles the event first, and its result is returned unchanged.
        boolean superHandleState = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 阻止父视图拦截后续触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return superHandleState;
    }
}
