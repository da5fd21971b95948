/*
 * Stand-in for navasmdc MaterialDesign's com.gc.materialdesign.views.ButtonFlat, which no registry
 * serves: a framework Button in the borderless (flat) button style, usable from XML.
 */
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFlat extends Button {

    public ButtonFlat(Context context) {
        this(context, null);
    }

    public ButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.borderlessButtonStyle);
    }
}
