package com.mediatek.iotcloud.view.channel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * SwitchButton that reports toggles and bv calls to one listener. The listener must be set before
 * either is used.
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
        super.bu(false);

        // Reports the state as it stands after super.bu(false) returns.
        toggleListener.onToggle(isChecked());
    }

    @Override
    public void bv(boolean checked) {
        super.bv(checked);

        toggleListener.onToggle(checked);
    }

    public interface OnToggleListener {
        void onToggle(boolean isChecked);
    }
}
