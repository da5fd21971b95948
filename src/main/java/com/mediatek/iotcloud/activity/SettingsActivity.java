/*
 * Shows and edits whether notifications are enabled for the current mobile id. At creation it
 * fetches the mobiles list in the background and sets the switch from the entry matching this id.
 * While the activity is started, a socket registered under the same id pushes isEnable values onto
 * the switch. Every change of the switch's checked state, whether from a tap, the load or a socket
 * push, goes through the change listener and sends a PUT with the new flag.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.entity.api.MobileSettings;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.socket.BaseSocketManager;
import com.mediatek.mcs.socket.McsSocketListener;
import com.mediatek.mcs.socket.MobileSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BootstrapToolbarActivity {

    @Bind(R.id.settings_notif_switch) SwitchCompat notif_switch;

    /**
     * Reads isEnable from each pushed object; if the key is missing or not a boolean, the
     * JSONException is logged and the switch keeps its state.
     */
    private McsSocketListener socketListener = new McsSocketListener(object -> {
        try {
            McsLog.d(String.format("SettingsActivity isEnable:%s.", object.getBoolean("isEnable")));
            setNotifChecked(object.getBoolean("isEnable"));
        } catch (JSONException e) {
            McsLog.e(e);
        }
    });

    private BaseSocketManager socketManager = new MobileSocket();

    @OnClick(R.id.settings_notif_container)
    void onNotifContainerClick() {
        // Toggling the state fires the check-change listener, so a tap on the container also sends
        // the update.
        notif_switch.setChecked(!notif_switch.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // This needs notif_switch to be bound already, since the listener is set on it directly
        // after the layout is set.
        notif_switch.setOnCheckedChangeListener((buttonView, isChecked)
                -> onNotifSwitchChanged(buttonView, isChecked));

        // Load Mobiles
        loadMobiles();
    }

    void onNotifSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        updateMobileNotif(isChecked);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started; onStop unregisters with the same
        // id and listener instance so the pair matches.
        socketManager.register(McsMobile.getInstance().getMobileId(), socketListener);
    }

    @Override
    protected void onStop() {
        socketManager.unregister(McsMobile.getInstance().getMobileId(), socketListener);
        super.onStop();
    }

    private void loadMobiles() {
        RequestManager.sendInBackground(new McsJsonRequest(RequestApi.getMOBILES(),
                this::onMobilesLoaded));
    }

    /**
     * Setting the loaded value changes the switch only if it differs, which in turn triggers a PUT
     * echoing that value.
     */
    void onMobilesLoaded(JSONObject object) {
        setNotifChecked(isMobileEnabled(object));
    }

    private void setNotifChecked(boolean flag) {
        notif_switch.setChecked(flag);
    }

    private boolean isMobileEnabled(JSONObject object) {
        final MobileSettings settings = new Gson().fromJson(object.toString(), MobileSettings.class);
        // The first result whose mobile id equals the current one decides. With results for ids
        // "a" and "b" and current id "c", the loop finds no match and the switch is turned off.
        for (MobileSettings m: settings.getResults()) {
            if (McsMobile.getInstance().getMobileId().equals(m.getMobileId())) {
                return m.getIsEnable();
            }
        }
        return false;
    }

    private void updateMobileNotif(boolean flag) {
        // Fills the {mobileId} placeholder of the single-mobile endpoint with the current id.
        final String url = RequestApi.getMOBILE().replace("{mobileId}", McsMobile.getInstance().getMobileId());
        final McsJsonRequest request = new McsJsonRequest(McsJsonRequest.Method.PUT, url,
                buildUpdateBody(flag), object -> {});
        RequestManager.sendInBackground(request);
    }

    private String buildUpdateBody(boolean flag) {
        final MobileSettings.Update update = new MobileSettings.Update(flag);
        return new Gson().toJson(update);
    }
}
