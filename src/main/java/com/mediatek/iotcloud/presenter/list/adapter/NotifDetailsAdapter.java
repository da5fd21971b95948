/*
 * Turns a list of notification criteria into editable rows, each with a title, an optional unit,
 * an operand label and a threshold input. Most stream types get a text field. Stream types 3, 7
 * and 10 get a spinner of format results, and the ≠ operand gets a disabled grey field. Edits and
 * spinner choices are written straight into the Criterion objects of the items list, so whoever
 * holds that list reads the new thresholds from it. No item listener is passed in.
 */
package com.mediatek.iotcloud.presenter.list.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.ChannelViewHolder;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.entity.DeviceNotifEntity;

import java.util.ArrayList;
import java.util.List;

public class NotifDetailsAdapter extends BaseItemAdapter<DeviceNotifEntity.Criterion, NotifDetailsAdapter.ViewHolder> {

    public NotifDetailsAdapter(Context context, List<DeviceNotifEntity.Criterion> items) {
        super(context, items, null);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_notif_detail, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        final DeviceNotifEntity.Criterion criterion = items.get(position);

        // Only rows after the first show the separator. Both cases are set because a recycled row
        // may have shown it before.
        if (position > 0)
            holder.mLayoutSeparateNotif.setVisibility(View.VISIBLE);
        else holder.mLayoutSeparateNotif.setVisibility(View.GONE);

        holder.mTxtTitle.setText(criterion.getName());

        // The unit line shows only when the unit type has a name, formatted into
        // label_notif_detail_unit. Otherwise it is hidden.
        if (criterion.getUnitType().getName() != null) {
            holder.mTxtUnit.setVisibility(View.VISIBLE);
            holder.mTxtUnit.setText(String.format(mContext.getString(R.string.label_notif_detail_unit).toString(), criterion.getUnitType().getName()));
        } else holder.mTxtUnit.setVisibility(View.GONE);

        holder.mTxtOperand.setText(getOperandLabel(criterion.getOperand()));

        // Each edit is stored as the criterion's threshold string. Clearing the field stores an
        // empty string. A recycled row first drops the watcher of the criterion it showed before.
        holder.mEdtCriterion.removeTextChangedListener(holder.thresholdWatcher);
        // The new watcher is stored in the holder in the same statement, which lets the next bind
        // of this holder remove it.
        holder.mEdtCriterion.addTextChangedListener(holder.thresholdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                criterion.setThresholdValue(s.toString());
            }
        });

        // mutate() gives this row its own copy of the background state, so recolouring it leaves
        // other rows that share the drawable unchanged. The cast requires the field's background
        // to be a GradientDrawable.
        GradientDrawable gradDrawEditText = (GradientDrawable) holder.mEdtCriterion.getBackground().mutate();
        // White and enabled are restored on every bind because the ≠ branch below greys and
        // disables the field, and holders are reused.
        gradDrawEditText.setColor(mContext.getResources().getColor(R.color.pure_white));
        holder.mEdtCriterion.setEnabled(true);

        // For ≠, the field stays visible but disabled and grey, the spinner is hidden, and the
        // method returns before any threshold text or hint is set.
        if (criterion.getOperand().equals("\u2260")) {
            holder.mEdtCriterion.setVisibility(View.VISIBLE);
            holder.mLayoutSpinner.setVisibility(View.GONE);
            holder.mEdtCriterion.setEnabled(false);
            gradDrawEditText.setColor(mContext.getResources().getColor(R.color.list_bg));
            return;
        }

        // Stream types 3, 7 and 10 take their threshold from a spinner; every other type uses the
        // text field.
        switch (criterion.getStreamTypeId()) {
            case 3:
            case 7:
            case 10:
                holder.mLayoutSpinner.setVisibility(View.VISIBLE);
                holder.mEdtCriterion.setVisibility(View.GONE);
                GradientDrawable gradDrawLayoutSpinner = (GradientDrawable) holder.mLayoutSpinner.getBackground().mutate();
                gradDrawLayoutSpinner.setColor(mContext.getResources().getColor(R.color.pure_white));
                setupSpinner(holder.mSpinner, criterion);
                break;
            default:
                holder.mEdtCriterion.setVisibility(View.VISIBLE);
                holder.mLayoutSpinner.setVisibility(View.GONE);
                // setText runs the watcher attached above, so the shown text is written back into
                // the criterion.
                holder.mEdtCriterion.setText(criterion.getThresholdValue());
                holder.mEdtCriterion.setHint(String.format(
                        mContext.getString(R.string.hint_et_notif_default_value).toString(),
                        criterion.getDefaultThresholdValue()
                ));
                break;
        }

    }

    /**
     * Options come from the criterion's format results when they exist. Otherwise types 3 and 7
     * get ON with value "1" and OFF with value "0", and any other type gets an empty list. The
     * value to preselect is the threshold, or the default threshold when the threshold is null.
     */
    private void setupSpinner(Spinner spinner, DeviceNotifEntity.Criterion criterion) {
        List<DeviceNotifEntity.FormatResult> formatResults = new ArrayList<>();
        if (criterion.getFormat().getResults() != null)
            formatResults = criterion.getFormat().getResults();
        else if (criterion.getStreamTypeId() == 3 || criterion.getStreamTypeId() == 7) {
            formatResults.add(new DeviceNotifEntity.FormatResult("ON", "1"));
            formatResults.add(new DeviceNotifEntity.FormatResult("OFF", "0"));
        }

        final String mValue;
        int selectedPosition = 0;
        if (criterion.getThresholdValue() != null)
            mValue = criterion.getThresholdValue();
        else
            mValue = criterion.getDefaultThresholdValue();

        // The loop has no break, so the last option with an equal value wins; with no match,
        // position 0 stays. Example: a null threshold with default "0" and options ON "1" and OFF
        // "0" gives position 1.
        for (int i=0; i < formatResults.size(); i++) {
            if (formatResults.get(i).getValue().equals(mValue))
                selectedPosition = i;
        }

        // Creating adapter for spinner
        final ArrayAdapter<DeviceNotifEntity.FormatResult> adapter = new ArrayAdapter<DeviceNotifEntity.FormatResult>(
                mContext, android.R.layout.simple_spinner_item, formatResults);

        // Drop down layout style - list view with radio button
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(adapter);

        // Spinner on item click listener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen option's value, so picking OFF from the fallback list sets the
                // threshold to "0".
                criterion.setThresholdValue(adapter.getItem(position).getValue());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The threshold is left as it was; only a debug line is logged.
                McsLog.d("setSpinner.onNothingSelected");
            }
        });

        // The selection is set after the listener is attached, so the spinner's report of it goes
        // to the listener above.
        spinner.setSelection(selectedPosition);

    }

    /**
     * Maps =, ≠, > and < to readable labels and returns any other operand unchanged, so ">=" stays
     * ">=".
     */
    private String getOperandLabel(String operand) {
        String label = operand;
        switch (operand) {
            case "=":
                label = "Equal to";
                break;
            case "\u2260":
                label = "onChange";
                break;
            case ">":
                label = "Greater than";
                break;
            case "<":
                label = "Smaller than";
                break;
            default:
                break;
        }
        return label;
    }


    public final class ViewHolder extends ChannelViewHolder {

        @Bind(R.id.layout_separate_notif) LinearLayout mLayoutSeparateNotif;
        @Bind(R.id.txt_notif_title) TextView mTxtTitle;
        @Bind(R.id.txt_notif_unit) TextView mTxtUnit;
        @Bind(R.id.txt_notif_operand) TextView mTxtOperand;
        @Bind(R.id.edt_notif_criterion) EditText mEdtCriterion;
        @Bind(R.id.layout_spinner) RelativeLayout mLayoutSpinner;
        @Bind(R.id.spinner) Spinner mSpinner;
        /**
         * Holds the watcher added by the latest bind. It is null before the first bind, when
         * removing it does nothing.
         */
        TextWatcher thresholdWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
