/*
 * Dialog that collects Wi-Fi credentials for smart connection. On creation it labels the start
 * button, restores the remember flag and prefills the SSID from the current Wi-Fi state, plus the
 * saved password when it was remembered for that SSID. Start copies the fields into the shared
 * SmartConnectionAP instance, saves them, broadcasts REFRESH_ROUTER_DEVICE and dismisses. Cancel
 * and background taps only dismiss.
 */
package com.mediatek.iotcloud.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gc.materialdesign.views.ButtonFlat;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.smartconn.SmartConnectionAP;

import java.util.List;

public class SmartConnectionDialog extends Dialog {

    @Bind(R.id.remember_me)
    CheckBox remember_ap;

    @Bind(R.id.dialog_action_positive)
    ButtonFlat action_positive;

    @Bind(R.id.ssid)
    EditText mEditSSID;

    @Bind(R.id.password)
    EditText mEditPwd;

    Activity activity;

    public SmartConnectionDialog(Activity context) {
        super(context, android.R.style.Theme_Translucent);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_smart_conn);
        ButterKnife.bind(this);

        initViews();
        loadCurrentWifi();
    }

    private void initViews() {
        action_positive.setText(activity.getString(R.string.dialog_action_start));
        // The checkbox mirrors the saved remember flag, so its state carries over between
        // openings.
        remember_ap.setChecked(SmartConnectionAP.getInstance().isRememberAP());
    }

    @OnClick(R.id.dialog_action_positive)
    void startSmartConnection() {
        // Values are taken as typed, with no trimming or empty check.
        String ssid = mEditSSID.getText().toString();
        String pwd = mEditPwd.getText().toString();

        SmartConnectionAP.getInstance().setSsid(ssid);
        SmartConnectionAP.getInstance().setPassword(pwd);
        SmartConnectionAP.getInstance().setRememberAP(remember_ap.isChecked());
        SmartConnectionAP.getInstance().savePref();

        // An implicit broadcast carrying only the action string, so any receiver registered for
        // REFRESH_ROUTER_DEVICE gets it.
        activity.sendBroadcast(new Intent("REFRESH_ROUTER_DEVICE"));

        SmartConnectionDialog.this.dismiss();
    }

    @OnClick(R.id.dialog_action_negative)
    void cancelDialog() {
        SmartConnectionDialog.this.dismiss();
    }

    @OnClick(R.id.bg_dialog_alpha)
    void onClickBackground() {
        SmartConnectionDialog.this.dismiss();
    }

    private void loadCurrentWifi() {
        // With Wi-Fi off nothing is prefilled, and both fields keep their layout defaults.
        if (AppHelper.getInstance().wifiManager.isWifiEnabled()){
            String ssid = AppHelper.getInstance().wifiManager.getConnectionInfo().getSSID();
            if (ssid == null) {
                List<ScanResult> scanResults = AppHelper.getInstance().wifiManager.getScanResults();
                // Falls back to the first scan result's SSID, or to an empty string when the scan
                // list is empty.
                ssid = scanResults.isEmpty() ? "" : scanResults.get(0).SSID;
            }

            // The connected SSID may be wrapped in quotes
            int length = ssid.length();
            // For example, "Lab" wrapped in quotes is five characters, and substring(1, 4) yields
            // Lab. An SSID without surrounding quotes is kept as is.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")){
                  ssid = ssid.substring(1, length - 1);
            }

            mEditSSID.setText(ssid);
            SmartConnectionAP ap = SmartConnectionAP.getInstance();
            // The saved password is restored only when remembering is on and the saved SSID equals
            // the unquoted current one.
            if (ap.isRememberAP() && ap.getSsid().equals(ssid))
                mEditPwd.setText(ap.getPassword());
        }
    }
}
