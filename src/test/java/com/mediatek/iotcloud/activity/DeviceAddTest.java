/*
 * Walks the add-device screens, DeviceAddActivity, PrototypeSelectActivity and DeviceEditActivity,
 * signed in as alice. One test runs a board process on a free port, named in the mcs.device.port
 * system property, and checks that the board is listed, registered as Smart Plug and activated.
 * Another picks a product by hand and checks the trimmed name on the server, and another checks
 * that a blank name is rejected with nothing sent. The last checks that the smart connection
 * dialog keeps the Wi-Fi password only while remember-me is ticked. Each step opens the next
 * screen from the intent the previous one started.
 */
package com.mediatek.iotcloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mediatek.iotcloud.AuthFixtures;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.smartconn.SmartConnectionAP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Collections;

import static com.mediatek.iotcloud.AuthFixtures.call;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.open;
import static com.mediatek.iotcloud.AuthFixtures.row;
import static com.mediatek.iotcloud.AuthFixtures.started;
import static com.mediatek.iotcloud.AuthFixtures.text;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find boards and smart connection, pick a product, name, register and activate. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest {

    /**
     * Access token from the sign-in before each test, used for direct calls that check what the
     * server holds.
     */
    private String token;
    /**
     * The board process is set only by startBoard and is null in the other tests, which stopBoard
     * allows for.
     */
    private Process board;

    @Before
    public void signIn() throws Exception {
        token = AuthFixtures.signIn("alice@example.com", "alice-pass-1");
    }

    @After
    public void stopBoard() {
        // The property is cleared after each test, so a later test is not pointed at a port whose
        // board is gone.
        System.clearProperty("mcs.device.port");
        if (board != null) board.destroy();
    }

    @Test
    public void foundBoardIsRegisteredAsSmartPlugAndActivated() throws Exception {
        startBoard();
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        // row runs the main looper until position 0 has a view holder, for up to 15 seconds, so
        // the board must have been found by then.
        View found = row(add.recyclerView, 0);
        assertEquals("MAC: 00:0C:43:76:81:01", text(found, R.id.tv_detected_title));
        assertEquals("IP: 127.0.0.1", text(found, R.id.tv_detected_subtitle));
        assertEquals(View.VISIBLE, found.findViewById(R.id.tv_detected_status).getVisibility());

        click(found);
        PrototypeSelectActivity select = open(add, PrototypeSelectActivity.class);
        // The found board's MAC and IP carry through the flow: the hint shows both, and the edit
        // screen's intent holds the IP and the chosen product's id.
        assertEquals("Device found: MAC 00:0C:43:76:81:01, IP 127.0.0.1", select.hint_device_founded.getText().toString());
        DeviceEditActivity edit = chooseProduct(select, "Smart Plug");
        assertEquals("P-PLUG", edit.getIntent().getStringExtra("prodId"));
        assertEquals("127.0.0.1", edit.getIntent().getStringExtra("ipAddress"));

        edit.et_device_name.setText("Kitchen plug");
        click(edit, R.id.action_button_save);
        // Activation ends after a network exchange, so the test waits for the success toast, and
        // the board's log below confirms its side of that exchange.
        waitFor("the board's answer", () -> "Activate successfully.".equals(ShadowToast.getTextOfLatestToast()));
        started(edit, DevicesActivity.class);
        assertTrue(new String(Files.readAllBytes(new File("target/device-standin-test.log").toPath()))
                .contains("answer: 1,activated"));
    }

    @Test
    public void productChosenByHandIsRegisteredAsTestDevice() throws Exception {
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        click(add, R.id.add_others);
        PrototypeSelectActivity select = open(add, PrototypeSelectActivity.class);
        assertEquals(View.GONE, select.hint_device_founded.getVisibility());
        DeviceEditActivity edit = chooseProduct(select, "LinkIt Showcase");

        // The spaces around the name are typed on purpose; the server record must hold the trimmed
        // name.
        edit.et_device_name.setText("  Hall sensor  ");
        click(edit, R.id.action_button_save);
        waitFor("the registration", () -> "Test device created".equals(ShadowToast.getTextOfLatestToast()));
        started(edit, DevicesActivity.class);
        // The very high limit asks for the whole list in one page, so the new device can't be
        // missed among the others.
        assertTrue(call("GET", RequestApi.getDEVICES() + "?limit=100000", token, null).toString()
                .contains("\"name\":\"Hall sensor\""));
    }

    @Test
    public void emptyNameShowsItsMessageAndSendsNothing() throws Exception {
        // A unique marker in the description lets the check below find any device this test
        // created, even among devices left behind by other tests.
        String marker = "blank name " + System.nanoTime();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceEditActivity.class)
                .putExtra("prodId", "P-SHOWCASE").putExtra("ipAddress", "");
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class, intent).setup().get();
        edit.et_device_name.setText("   ");
        edit.et_device_description.setText(marker);
        click(edit, R.id.action_button_save);
        assertEquals(View.VISIBLE, edit.tv_edit_device_msg.getVisibility());
        assertEquals("Please enter a device name", edit.tv_edit_device_msg.getText().toString());
        // The pause and idle give any request that was sent time to complete before the server's
        // list is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(call("GET", RequestApi.getDEVICES() + "?limit=100000", token, null).toString().contains(marker));
    }

    @Test
    public void smartConnectionDialogKeepsWhatWasTypedWhileRemembered() throws Exception {
        // The controller is kept, not only the activity, so the screen can be paused and stopped
        // later.
        ActivityController<DeviceAddActivity> add = Robolectric.buildActivity(DeviceAddActivity.class).setup();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        // The Wi-Fi shadows report a connection to HomeNet and one scan result for it; the
        // dialog's SSID field is expected to show that name.
        shadowOf(AppHelper.getInstance().wifiManager).setConnectionInfo(wifi);
        shadowOf(AppHelper.getInstance().wifiManager).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -40, 2412)));

        Dialog dialog = openSmartConnection(add);
        assertEquals("HomeNet", ((EditText) dialog.findViewById(R.id.ssid)).getText().toString());
        ((EditText) dialog.findViewById(R.id.password)).setText("wifi-secret");
        ((CheckBox) dialog.findViewById(R.id.remember_me)).setChecked(true);
        click(dialog.findViewById(R.id.dialog_action_positive));
        assertEquals("wifi-secret", SmartConnectionAP.getInstance().getPassword());

        // Pausing and stopping the first screen and opening a new one shows that the password
        // outlives the screen it was typed on.
        add.pause().stop();
        add = Robolectric.buildActivity(DeviceAddActivity.class).setup();
        dialog = openSmartConnection(add);
        assertEquals("wifi-secret", ((EditText) dialog.findViewById(R.id.password)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.remember_me)).setChecked(false);
        click(dialog.findViewById(R.id.dialog_action_positive));
        add.pause().stop();
        // Once remember-me is unticked, leaving the screen must leave the stored password empty.
        assertEquals("", SmartConnectionAP.getInstance().getPassword());
    }

    /**
     * Returns the latest dialog Robolectric recorded, taken to be the one the click just opened.
     */
    private static Dialog openSmartConnection(ActivityController<DeviceAddActivity> add) {
        click(add.get(), R.id.smart_connection);
        return ShadowDialog.getLatestDialog();
    }

    /** The board stand-in on a port of its own, so each run starts with a board not yet activated. */
    private void startBoard() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed right away so the board
        // process can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        File log = new File("target/device-standin-test.log");
        // The board runs in a separate JVM from its single source file, with its output written to
        // the log that the first test reads at its end.
        board = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/device/DeviceStandIn.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(log).start();
        System.setProperty("mcs.device.port", String.valueOf(port));
        // Any output in the log is taken as the sign that the board has started.
        waitFor("the board stand-in", () -> log.length() > 0);
    }

    /**
     * Scans rows from the top until the named product appears; if it never does, row times out on
     * the next position and fails the test.
     */
    private DeviceEditActivity chooseProduct(PrototypeSelectActivity select, String name) throws Exception {
        for (int i = 0; ; i++) {
            View product = row(select.recyclerView, i);
            if (name.equals(text(product, R.id.tv_prototype_name))) {
                click(product);
                break;
            }
        }
        // Choosing a product must show the action panel, whose save button then starts the edit
        // screen.
        assertEquals(View.VISIBLE, select.action_panel.getVisibility());
        click(select.action_button_save);
        return open(select, DeviceEditActivity.class);
    }
}
