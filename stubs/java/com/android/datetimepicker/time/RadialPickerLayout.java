/*
 * Stand-in for the AOSP datetimepicker's com.android.datetimepicker.time.RadialPickerLayout, which
 * no registry serves. The app meets it only as the first parameter of
 * TimePickerDialog.OnTimeSetListener.onTimeSet; the stand-in TimePickerDialog uses the framework
 * picker and passes null there.
 */
package com.android.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
