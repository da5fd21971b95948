/*
 * Shows one firmware's name, version, release date and notes, which arrive as JSON through the
 * intent, and lets the user push that firmware to a device with a POST request. When the intent's
 * isCurrentFirmware flag is set, the push button is greyed out and made unclickable.
 */
package com.mediatek.iotcloud.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.entity.api.FirmwareEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.net.RequestUtils;

public class FirmwareDetailActivity extends BootstrapToolbarActivity {

    @Bind(R.id.label_name) TextView label_name;
    @Bind(R.id.label_version) TextView label_version;
    @Bind(R.id.label_release_date) TextView label_release_date;
    @Bind(R.id.label_release_note) TextView label_release_note;
    @Bind(R.id.action_button_push) Button action_button_push;

    private String deviceId;
    private FirmwareEntity firmware;
    private boolean isCurrentFirmware;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_firmware_detail);

        this.deviceId = getIntent().getStringExtra("deviceId");
        this.firmware = new FirmwareEntity().fromJson(getIntent().getStringExtra("firmware"));
        // Defaults to false, so the button stays active when the extra is absent.
        this.isCurrentFirmware = getIntent().getBooleanExtra("isCurrentFirmware", false);

        initViews();
    }

    private void initViews() {
        label_name.setText(firmware.getName());
        label_version.setText(firmware.getVersion());
        label_release_date.setText(DateUtils.getDateString(firmware.getUpdatedAt()));
        label_release_note.setText((firmware.getDescription() == null) ? "" : firmware.getDescription());

        if(isCurrentFirmware) {
            // The button is already bound here, and its click listener is already attached;
            // setOnClickListener makes a view clickable, so this call has to come after it or it
            // would be undone.
            action_button_push.setClickable(false);
            action_button_push.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_disabled));
        }
    }

    @OnClick(R.id.action_button_push)
    void pushFirmware() {

        sendPushRequest(deviceId, firmware.getFwId());
    }

    public void sendPushRequest(String deviceId, String firmwareId) {

        // Fills both placeholders in the push URL template, e.g. deviceId D1 and firmwareId F2
        // take the places of {deviceId} and {firmwareId}; a null id makes String.replace throw a
        // NullPointerException.
        String pushUrl = RequestApi.getDEVICE_FIRMWARE()
            .replace("{deviceId}", deviceId)
            .replace("{firmwareId}", firmwareId);
        McsJsonRequest request =
            new McsJsonRequest(McsJsonRequest.Method.POST, pushUrl,
                response -> UIUtils.toast(R.string.request_push_firmware),
                error -> UIUtils.toast(RequestUtils.parseMcsNetworkError(error)));

        // Queued in the background; the toast in either callback is the only feedback, showing
        // either a success string or the parsed error.
        RequestManager.sendInBackground(request);
    }
}
