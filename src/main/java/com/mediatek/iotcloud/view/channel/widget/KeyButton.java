package com.mediatek.iotcloud.view.channel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * One option of a read-only key group: the label shown is its text, and the value is what a data
 * point must hold for the option to be checked.
 */
public class KeyButton extends RadioButton {

    private String name;
    private String value;

    public KeyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
