/*
 * Combines a direction pad and an action pad into one gamepad view and reports every press and
 * release to one GamepadListener. Each report carries a type, 1 for the d-pad and 2 for an action
 * button, plus the direction or button number. Both child pads are marked as not used alone and
 * get forwarders made with this gamepad as their listeners. onDPadPressed and onActionPressed
 * first rebuild the text shown in tv_value, then notify. Until a listener is set, a default one
 * only logs.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;

public class McsGamepad extends RelativeLayout {
    public McsDPad getD_pad() {
        return d_pad;
    }

    public McsActionPad getAction_pad() {
        return action_pad;
    }

    public GamepadListener getOnPressListener() {
        return listener;
    }

    public void setOnPressListener(GamepadListener listener) {
        this.listener = listener;
    }

    public interface GamepadListener {
        void onGamepadPress(boolean press, int type, int subKey);
    }

    /**
     * Empty means nothing is pressed; starting at empty rather than null keeps the isEmpty checks
     * in updateValue and updateActionLabel working.
     */
    String dPadLabel = "";
    String actionLabel = "";
    String actionALabel = "";
    String actionBLabel = "";

    @Bind(R.id.widget_gamepad_d_pad)
    McsDPad d_pad;
    @Bind(R.id.widget_gamepad_action_pad)
    McsActionPad action_pad;
    @Bind(R.id.tv_gamepad_value)
    TextView tv_value;

    private GamepadListener listener;

    public McsGamepad(Context context) {
        super(context);
        init();
    }

    public McsGamepad(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public McsGamepad(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_gamepad, this));

        // 默认监听只记录日志
        listener = (press, type, subKey) -> McsLog.d(String.format("isPressed: %b, inputType: %d, inputValue: %d",
                press, type, subKey));
        //　对子视图的控制
        d_pad.setUsedAlone(false);
        d_pad.setDPadListener(GamepadDPadForwarder.create(this));
        action_pad.setUsedAlone(false);
        action_pad.setActionPadListener(GamepadActionPadForwarder.create(this));
    }

    void onDPadPressed(boolean press, int direction) {
        updateValue(press, 1, direction);
        listener.onGamepadPress(press, 1, direction);
    }

    void onActionPressed(boolean press, int button) {
        updateValue(press, 2, button);
        listener.onGamepadPress(press, 2, button);
    }

    /**
     * Only down and up get past the switch; other actions return false at once. The event is never
     * consumed here, so this view only adjusts the parent's interception from the children's
     * pressed state.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                if (d_pad.isPressed() || action_pad.isPressed())
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP :
                break;
            default : return false;
        }
        if (!d_pad.isPressed() && !action_pad.isPressed())
            getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    public void setShowCurrentValue(boolean show) {
        if (null != tv_value) {
            tv_value.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Example: holding up and A gives "Up" and "A", shown as "Up+A"; pressing B as well gives
     * "Up+A+B"; then releasing A leaves "Up+B". An unknown type keeps the labels and rewrites the
     * same text.
     */
    private void updateValue(boolean press, int type, int value) {
        switch (type) {
            case 1 :
                dPadLabel = press ? McsDPad.getDirectionLabel(value) : "";
                break;
            case 2 :
                actionLabel = updateActionLabel(press, value);
                break;
        }

        String plus = (!dPadLabel.isEmpty() && !actionLabel.isEmpty()) ? "+" : "";
        String text = dPadLabel + plus + actionLabel;
        // Show current gamepad value
        tv_value.setText(text);
    }

    /**
     * Buttons other than 1 and 2 leave both labels unchanged but still return their joined text.
     */
    private String updateActionLabel(boolean press, int button) {
        switch (button) {
            case 1 :
                actionALabel = press ? McsActionPad.getButtonLabel(button) : "";
                break;
            case 2 :
                actionBLabel = press ? McsActionPad.getButtonLabel(button) : "";
                break;
        }
        String plus = (!actionALabel.isEmpty() && !actionBLabel.isEmpty()) ? "+" : "";
        return actionALabel + plus + actionBLabel;
    }
}
