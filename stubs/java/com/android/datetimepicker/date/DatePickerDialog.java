/*
 * Stand-in for the AOSP datetimepicker's com.android.datetimepicker.date.DatePickerDialog, which no
 * registry serves. It hands on to the framework: a DialogFragment showing
 * android.app.DatePickerDialog, whose answer goes to the OnDateSetListener with this dialog.
 * Months are zero-based, as in Calendar.
 */
package com.android.datetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener callback;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callback, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.callback = callback;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.DatePickerDialog(getActivity(), new DateSetForwarder(), year, monthOfYear, dayOfMonth);
    }

    private class DateSetForwarder implements android.app.DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (callback != null) {
                callback.onDateSet(DatePickerDialog.this, year, monthOfYear, dayOfMonth);
            }
        }
    }
}
