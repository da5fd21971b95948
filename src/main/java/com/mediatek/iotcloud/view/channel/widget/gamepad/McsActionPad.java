/*
 * Shows two action buttons, A and B, inflated from a layout, and reports each press and release to
 * an ActionPadListener with the button number, 1 for A and 2 for B. Each button gets a touch
 * listener from PadTouchListener.create, given this pad and the button's number, and onActionTouch
 * takes that number together with the touch event. On a press it blocks parent interception,
 * vibrates briefly and reports. On a release it reports and, when usedAlone is set, may allow
 * interception again. Until a listener is set, a default one only logs.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;

public class McsActionPad extends RelativeLayout {
    public ImageButton getAction_a() {
        return action_a;
    }

    public ImageButton getAction_b() {
        return action_b;
    }

    public interface ActionPadListener {
        void onActionPress(boolean press, int index);
    }
    @Bind(R.id.btn_action_a)
    ImageButton action_a;
    @Bind(R.id.btn_action_b)
    ImageButton action_b;
    private ActionPadListener listener;
    /**
     * When false, releasing a button never hands interception back to the parent; McsGamepad sets
     * it to false for the pad it embeds.
     */
    private boolean usedAlone = true;

    public McsActionPad(Context context) {
        super(context);
        init();
    }

    public McsActionPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public McsActionPad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setUsedAlone(boolean enabled) {
        usedAlone = enabled;
    }

    public ActionPadListener getActionPadListener() {
        return listener;
    }

    public void setActionPadListener(ActionPadListener listener) {
        this.listener = listener;
    }

    /**
     * 获取Button显示值
     * 目前是英文字母
     * @param button 按键 (1 = A, 2 = B)
     * @return String
     */
    public static String getButtonLabel(int button) {
        // Any number other than 1 or 2 yields the empty string.
        String label = "";
        switch (button) {
            case 1:
                label = "A"; break;
           case 2:
                label = "B"; break;
        }
        return label;
    }

    private void init() {
        // Binding must come first, because it fills action_a and action_b, and the touch listeners
        // below are set on them.
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_gamepad_action_pad, this));

        // 默认监听只记录日志
        listener = (press, button) -> McsLog.d("isPressed: " + press + ", direction: " + button);

        action_a.setOnTouchListener(createTouchListener(1));
        action_b.setOnTouchListener(createTouchListener(2));
    }

    private View.OnTouchListener createTouchListener(final int button) {
        return PadTouchListener.create(this, button);
    }

    /**
     * With a null listener nothing happens, not even vibration, and only down and up are acted on.
     * Returning false leaves the event unconsumed, so the button's own touch handling still runs.
     */
    boolean onActionTouch(final int button, View v, MotionEvent event) {
        if (listener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 阻止父视图拦截后续触摸事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    Vibration.vibrateShort();
                    listener.onActionPress(true, button);
                    break;
                case MotionEvent.ACTION_UP:
                    // 单独使用且两个按键都已松开时，才允许父视图重新拦截
                    if (usedAlone && !action_a.isPressed() && !action_b.isPressed()) getParent().requestDisallowInterceptTouchEvent(false);
                    listener.onActionPress(false, button);
                    break;
            }
        }
        return false;
    }
}
