/*
 * Shows a confirmation dialog for one device alert. onCreateDialog inflates the alert layout,
 * fills it from the serialized alert in the fragment arguments, and builds an AlertDialog. Its
 * positive button goes through DismissClickListener back to onPositiveClick, which notifies the
 * registered DismissListener. The negative button has no handler, so it only closes the dialog.
 */
package com.mediatek.iotcloud.view.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

public class AlertDismissDialog extends DialogFragment {

    /**
     * Optional; if it is unset when the positive button is pressed, the click does nothing beyond
     * closing the dialog.
     */
    private DismissListener listener;

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View root = this.getActivity().getLayoutInflater().inflate(R.layout.layout_alert_dismiss, null);

        // The fragment must have arguments, or this call throws; a missing key yields null, which
        // bindAlert skips.
        DeviceInfoEntity.Alert alert = (DeviceInfoEntity.Alert) getArguments().getSerializable("ARGUMENTS_DATA");

        bindAlert(root, alert);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogTheme);
        builder.setView(root)
                .setPositiveButton(R.string.alert_dismiss_yes, DismissClickListener.create(this))
                .setNegativeButton(R.string.alert_dismiss_no, null);
        return builder.create();
    }

    void onPositiveClick(DialogInterface dialog, int which) {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    private void bindAlert(View root, DeviceInfoEntity.Alert alert) {
        if (alert != null) {
            // severityColor must be a format Color.parseColor accepts, such as "#FF0000", and
            // timestamp a decimal string such as "1500000000000", or these calls throw.
            root.findViewById(R.id.layout_title_bar).setBackgroundColor(Color.parseColor(alert.severityColor));
            ((TextView) root.findViewById(R.id.txt_alert_title)).setText(alert.severityName);
            ((TextView) root.findViewById(R.id.txt_trigger_name)).setText(alert.triggerName);
            ((TextView) root.findViewById(R.id.txt_timestamp)).setText(
                    DateUtils.getDateString(Long.valueOf(alert.timestamp)));
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
