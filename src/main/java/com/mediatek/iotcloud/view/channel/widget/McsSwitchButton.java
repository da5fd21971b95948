package com.mediatek.iotcloud.view.channel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * SwitchButton that reports clicks (toggle) and drags (setChecked) to one listener. The listener
 * must be set before the user touches the button.
 */
public class McsSwitchButton extends SwitchButton {
    private OnToggleListener toggleListener;

    public McsSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public McsSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public McsSwitchButton(Context context) {
        super(context);
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.toggleListener = onToggleListener;
    }

    @Override
    public void toggle() {
        super.toggleImmediately();

        // Reports the state as it stands after super.toggleImmediately() returns.
        toggleListener.onToggle(isChecked());
    }

    /**
     * SwitchButton 2.1.0 ends a drag of the thumb here. Its constructor also sets the first state
     * here, before any listener is set; data shown from the server goes through
     * setCheckedImmediatelyNoEvent instead, so it is not sent back.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        if (toggleListener != null) toggleListener.onToggle(checked);
    }

    public interface OnToggleListener {
        void onToggle(boolean isChecked);
    }
}
