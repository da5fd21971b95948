/*
 * Exercises the firmware candidate list and the firmware detail screen for a newly created device.
 * Setup signs in, creates a device, reads its info back and hands it to FirmwaresActivity as a
 * JSON extra. Each test reads rows of that list, presses a push button and then confirms through
 * deviceInfo that the device's fw.fwId changed. The detail test reaches FirmwareDetailActivity by
 * tapping rows of the same list, so openDetail depends on the list built in setup.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.view.View;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Utils.JsonUtils;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mediatek.iotcloud.AuthFixtures.createDevice;
import static com.mediatek.iotcloud.AuthFixtures.deviceInfo;
import static com.mediatek.iotcloud.AuthFixtures.open;
import static com.mediatek.iotcloud.AuthFixtures.row;
import static com.mediatek.iotcloud.AuthFixtures.signIn;
import static com.mediatek.iotcloud.AuthFixtures.text;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Firmware candidates and firmware detail; the device starts on FW-7697-100. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    /**
     * Access token from setup; deviceFirmware reuses it together with deviceId to query the device
     * after each push.
     */
    private String token;
    private String deviceId;
    /**
     * List screen built once in setup; openDetail taps its rows, so every detail screen in a test
     * is started from this instance.
     */
    private FirmwaresActivity list;

    @Before
    public void openFirmwareList() throws Exception {
        token = signIn("bob@example.com", "bob-pass-2");
        deviceId = createDevice(token, "Firmware board").getString("deviceId");
        // the "device" extra as the console writes it: its device parsed, then JsonUtils.toJson
        DeviceInfoEntity device = JsonUtils.fromJson(deviceInfo(token, deviceId).toString(), DeviceInfoEntity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwaresActivity.class)
                .putExtra("device", JsonUtils.toJson(device));
        list = Robolectric.buildActivity(FirmwaresActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsCandidatesAndUpdatePushesOne() throws Exception {
        // Row 0 is the firmware the device runs now and row 1 the next candidate, in the order the
        // server lists them.
        View current = row(list.recyclerView, 0), next = row(list.recyclerView, 1);
        assertEquals("1.", text(current, R.id.tv_index));
        assertEquals("Showcase firmware (1.0.0)", text(current, R.id.tv_firmware_info));
        assertTrue(text(current, R.id.tv_release_date).contains("2024"));
        assertEquals("Showcase firmware (1.1.0)", text(next, R.id.tv_firmware_info));
        // The update button on the installed firmware's row is not clickable, so a push can only
        // come from another row.
        assertFalse(current.findViewById(R.id.btn_update_firmware).isClickable());

        next.findViewById(R.id.btn_update_firmware).performClick();
        // Once the toast confirms the push, the device's fw.fwId read back from the server must
        // match the pushed candidate.
        waitFor("the push", () -> "Firmware update sent to the device".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FW-7697-110", deviceFirmware());
    }

    @Test
    public void detailScreenPushesTheFirmware() throws Exception {
        FirmwareDetailActivity detail = openDetail(2);
        assertEquals("Showcase firmware beta", text(detail.getWindow().getDecorView(), R.id.label_name));
        assertEquals("2.0.0-beta", text(detail.getWindow().getDecorView(), R.id.label_version));
        assertEquals("New sensor drivers", text(detail.getWindow().getDecorView(), R.id.label_release_note));

        detail.findViewById(R.id.action_button_push).performClick();
        waitFor("the push", () -> "Firmware update sent to the device".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("FW-7697-200", deviceFirmware());
        assertFalse(openDetail(0).findViewById(R.id.action_button_push).isClickable());
    }

    /**
     * Taps the row at position on the list from setup and returns the FirmwareDetailActivity that
     * open finds started by that tap.
     */
    private FirmwareDetailActivity openDetail(int position) throws Exception {
        row(list.recyclerView, position).performClick();
        return open(list, FirmwareDetailActivity.class);
    }

    private String deviceFirmware() throws Exception {
        // The device is read back from the server on each call, so the result reflects the push
        // and not the entity passed in at setup.
        return deviceInfo(token, deviceId).getJSONObject("fw").getString("fwId");
    }
}
