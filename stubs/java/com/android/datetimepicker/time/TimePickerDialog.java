/*
 * Stand-in for the AOSP datetimepicker's com.android.datetimepicker.time.TimePickerDialog, which no
 * registry serves. It hands on to the framework: a DialogFragment showing
 * android.app.TimePickerDialog, whose answer goes to the OnTimeSetListener. There is no radial
 * picker here, so the listener's RadialPickerLayout is null.
 */
package com.android.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener callback;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    public TimePickerDialog() {
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.TimePickerDialog(getActivity(), new TimeSetForwarder(), hourOfDay, minute, is24HourMode);
    }

    private class TimeSetForwarder implements android.app.TimePickerDialog.OnTimeSetListener {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            if (callback != null) {
                callback.onTimeSet(null, hourOfDay, minute);
            }
        }
    }
}
