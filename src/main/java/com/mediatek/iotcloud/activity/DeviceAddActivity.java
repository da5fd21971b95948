/*
 * Lists devices found on the local network while sending Wi-Fi credentials through the Elian
 * native smart-connection library. Each presenter load first starts smart connection with the
 * stored SSID and password, and the broadcast stops when the presenter reports that the search
 * stopped or when the activity stops. A REFRESH_ROUTER_DEVICE broadcast, and the refresh menu
 * item, resume the presenter's search. On stop, the stored access point is cleared unless it is
 * marked to be remembered.
 */
package com.mediatek.iotcloud.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.OnClick;

import com.mediatek.elian.ElianNative;
import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.presenter.list.DetectDevicesPresenter;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.iotcloud.util.WifiSecurity;
import com.mediatek.iotcloud.view.widget.SmartConnectionDialog;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.smartconn.SmartConnectionAP;

public class DeviceAddActivity extends McsListActivity {

    private DetectDevicesPresenter deviceListPresenter;
    private ElianNative elianNative;

    @OnClick(R.id.add_others)
    void navToSelect() {
        AppHelper.startActivity(PrototypeSelectActivity.class);
    }

    @OnClick(R.id.smart_connection)
    void showSmartConnectionDialog() {
        DebugLog.logDefault(R.string.category_smart_conn, R.string.action_smart_conn_open);
        new SmartConnectionDialog(this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect_devices);

        // loadData starts the broadcast before the base load, so every reload re-sends the
        // credentials.
        deviceListPresenter = new DetectDevicesPresenter(this) {
            @Override
            public void loadData() {
                startSmartConnection();
                super.loadData();
            }

            @Override
            public void onSearchStopped() {
                super.onSearchStopped();
                if (elianNative != null) {
                    elianNative.StopSmartConnection();
                }
            }
        };

        // Hands the RecyclerView id and the presenter to the base list activity.
        super.initList(R.id.rv_detect_devices, deviceListPresenter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter("REFRESH_ROUTER_DEVICE");
        // Registered in onStart and removed in onStop, so broadcasts reach the presenter only
        // while the activity is visible.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onStop() {
        if (elianNative != null) {
            elianNative.StopSmartConnection();
        }

        unregisterReceiver(refreshReceiver);

        // Clearing the saved SSID and password here means the next load finds empty values and
        // skips the broadcast.
        if (SmartConnectionAP.getInstance().isRememberAP() == false) {
            SmartConnectionAP.getInstance().clearPref();
        }

        super.onStop();
    }

    private void initElianNative() {
        // When the native library is not loaded, elianNative stays null, and startSmartConnection
        // only tries again and returns.
        if (!ElianNative.isLibraryLoaded()) {
            UIUtils.toast("can't load elianjni lib");
        } else if (elianNative == null) {
            elianNative = new ElianNative();
        }
    }

    private void startSmartConnection() {

        if (elianNative == null) {
            initElianNative();
        }

        String ssid = SmartConnectionAP.getInstance().getSsid();
        String pwd = SmartConnectionAP.getInstance().getPassword();

        // Both an SSID and a password are required; if either is empty, nothing is sent.
        if ("".equals(ssid) || "".equals(pwd)) {
            return;
        }

        if (elianNative != null) {
            // The security type is looked up from the SSID and passed with the credentials.
            byte securityMode = WifiSecurity.getSecurityType(ssid);

            int elian7681Version = 1;
            elianNative.InitSmartConnection(null, 0, elian7681Version);

            elianNative.StartSmartConnection(ssid, pwd, "1", securityMode);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detect_devices, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_refresh:
                DebugLog.logDefault(R.string.category_smart_conn, R.string.action_smart_conn_refresh_btn);
                // Clears the shown devices before resuming, so the list is rebuilt from fresh
                // results.
                deviceListPresenter.resetList();
                deviceListPresenter.resume();
                break;

            default:
                break;
        }

        // The base class handles home and FAQ, so those items still work here.
        return super.onOptionsItemSelected(item);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            deviceListPresenter.resume();
        }
    };
}
