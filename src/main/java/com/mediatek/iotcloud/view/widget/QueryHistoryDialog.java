/*
 * Translucent full-screen dialog for choosing a time range: a date field opens a date picker,
 * whose result opens a time picker. The final choice is written to that field and to startMillis
 * or endMillis. pickingStart is shared state that tells getCalendar, formatSelectedDate and
 * onTimeSet which end is being edited, so it must be set before a picker opens. The positive
 * action passes both values to the listener, then posts a delayed runnable.
 */
package com.mediatek.iotcloud.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.datetimepicker.date.DatePickerDialog;
import com.android.datetimepicker.time.RadialPickerLayout;
import com.android.datetimepicker.time.TimePickerDialog;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class QueryHistoryDialog extends Dialog implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {
    private final int startPickerId = 1;
    private final int endPickerId = 2;

    @Bind(R.id.et_from_date)
    EditText from_date;

    @Bind(R.id.et_to_date)
    EditText to_date;

    private DateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    /**
     * These are the values reported on search, and they change only in initDates and onTimeSet. A
     * date set with the time picker then dismissed therefore alters the calendar but not these or
     * the field text.
     */
    private long startMillis = 0;
    private long endMillis = 0;

    private Calendar startCalendar;
    private Calendar endCalendar;

    private Activity activity;
    private OnSearchListener listener;

    /**
     * True at first, so the first formatSelectedDate call in initFields formats startCalendar.
     */
    private boolean pickingStart = true;

    public QueryHistoryDialog(Activity context, OnSearchListener listener) {
        super(context, android.R.style.Theme_Translucent);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_query_history);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // initDates must run before initFields, since the formats and calendars stay null until it
        // does.
        initDates();
        initFields();
    }

    private void initDates() {
        dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        startCalendar = DateUtils.getStartOfToday();
        endCalendar = Calendar.getInstance();

        startMillis = startCalendar.getTimeInMillis();
        endMillis = endCalendar.getTimeInMillis();
    }

    private void initFields() {
        from_date.setText(formatSelectedDate());
        // Switching the flag makes the second format use endCalendar. It stays false until a
        // picker opens.
        pickingStart = false;
        to_date.setText(formatSelectedDate());
    }

    @OnClick(R.id.et_from_date)
    void openPickerStart() {
        showDatePicker(startPickerId);
    }

    @OnClick(R.id.et_to_date)
    void openPickerEnd() {
        showDatePicker(endPickerId);
    }

    @OnClick(R.id.dialog_action_positive)
    void startSearching() {
        if (listener != null) {
            listener.onSearch(startMillis, endMillis);
        }

        // The listener runs first. A null listener skips only the callback, not the runnable,
        // which a new Handler on the calling thread's looper runs 100 ms later.
        new Handler().postDelayed(DismissHistoryRunnable.create(this), 100);
    }

    @OnClick(R.id.dialog_action_negative)
    void cancelDialog() {
        dismiss();
    }

    @OnClick(R.id.bg_dialog_alpha)
    void onClickBackground() {
        dismiss();
    }

    private void showDatePicker(int which) {
        pickingStart = which == startPickerId;

        // The picker starts from the selected calendar's date. Calendar.MONTH goes out here and
        // monthOfYear comes back unchanged in onDateSet, so both sides share one month numbering.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, getCalendar().get(Calendar.YEAR),
                getCalendar().get(Calendar.MONTH), getCalendar().get(Calendar.DAY_OF_MONTH));

        dpd.show(activity.getFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // set(year, month, day) keeps the hour, minute, seconds and milliseconds. The time picker
        // therefore opens at the previous time, and endCalendar keeps the seconds captured in
        // initDates.
        getCalendar().set(year, monthOfYear, dayOfMonth);

        // true selects 24-hour mode, matching the HH:mm field format.
        TimePickerDialog tpd = TimePickerDialog.newInstance(this,
                getCalendar().get(Calendar.HOUR_OF_DAY),
                getCalendar().get(Calendar.MINUTE), true);

        tpd.show(activity.getFragmentManager(), "timePicker");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hour, int minute) {
        getCalendar().set(Calendar.HOUR_OF_DAY, hour);
        getCalendar().set(Calendar.MINUTE, minute);

        if (pickingStart) {
            from_date.setText(formatSelectedDate());
            startMillis = startCalendar.getTimeInMillis();
        } else {
            to_date.setText(formatSelectedDate());
            endMillis = endCalendar.getTimeInMillis();
        }
    }

    private String formatSelectedDate() {
        return dateFormat.format(getCalendar().getTime()) + " " +
                timeFormat.format(getCalendar().getTime());
    }

    private Calendar getCalendar() {
        return pickingStart ? startCalendar : endCalendar;
    }

    /**
     * Receives epoch milliseconds. The dialog never compares the two, so start may be later than
     * end.
     */
    public interface OnSearchListener {
        void onSearch(long startMillis, long endMillis);
    }
}
