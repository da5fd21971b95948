/*
 * Drives the device console screen under Robolectric against a backend reached through the
 * AuthFixtures helpers. Before each test a user signs in, a device is created, the shared
 * McsSocket is reset and connected, and DeviceDetailActivity is built with that device's extras.
 * Tests act on channel cards looked up by channel id, then poll the server's stored points with
 * waitFor, because submissions finish asynchronously. The touch helpers send synthetic
 * MotionEvents at fractions of a view's size and drain the main looper, so posted work runs before
 * the assertions. The socket is disconnected after each test.
 */
package com.mediatek.iotcloud.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mediatek.iotcloud.AuthFixtures;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.KeyBar;
import com.mediatek.iotcloud.view.channel.widget.KeyButton;
import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.domain.DataPointFormatter;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.socket.McsSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.mediatek.iotcloud.AuthFixtures.channel;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.createDevice;
import static com.mediatek.iotcloud.AuthFixtures.deviceInfo;
import static com.mediatek.iotcloud.AuthFixtures.open;
import static com.mediatek.iotcloud.AuthFixtures.points;
import static com.mediatek.iotcloud.AuthFixtures.postAsDevice;
import static com.mediatek.iotcloud.AuthFixtures.signIn;
import static com.mediatek.iotcloud.AuthFixtures.started;
import static com.mediatek.iotcloud.AuthFixtures.text;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The console of a new device whose product has one channel of each card type, against
 * the cloud stand-in. The sockets are connected as the home screen connects them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConsoleTest {

    /**
     * Access token of the signed-in user; every server read below (deviceInfo, points) passes it.
     */
    private String token;
    /**
     * Server JSON for the device under test; deviceId and deviceKey are read from it to check
     * intents and screens.
     */
    private JSONObject device;
    /**
     * The activity under test; show replaces it, so after a second show every card lookup targets
     * the new device.
     */
    private DeviceDetailActivity console;

    @Before
    public void openConsole() throws Exception {
        AuthFixtures.signedOutOnGlobalServer();
        token = signIn("bob@example.com", "bob-pass-2");
        device = createDevice(token, "Console board");
        // Reset, then connect, both before the activity is built, so the console has a live socket
        // from its start; the live-push test depends on this.
        McsSocket.reset();
        McsSocket.getInstance().connect();
        show(device, "Console board");
    }

    /**
     * Builds the intent with the deviceId and deviceName extras and runs the full lifecycle
     * through setup(). It then blocks until channelViews is filled, because the cards arrive after
     * an asynchronous load; without the wait, card() would get null from the map and throw.
     */
    private void show(JSONObject device, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class)
                .putExtra("deviceId", device.getString("deviceId")).putExtra("deviceName", name);
        console = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        waitFor("the cards", () -> !console.channelViews.isEmpty());
    }

    @After
    public void disconnect() {
        // Drops the singleton's connection so it does not carry into the next test's reset.
        McsSocket.getInstance().disconnect();
    }

    @Test
    public void everyCardShowsTheCurrentValue() throws Exception {
        // Expected values come from the server's own record of the device, not from the screen.
        JSONArray channels = deviceInfo(token, device.getString("deviceId")).getJSONArray("dataChannels");
        for (int i = 0; i < channels.length(); i++) {
            JSONObject c = channels.getJSONObject(i), point = c.getJSONObject("dataPoint");
            JSONObject values = point.getJSONObject("values");
            // optString avoids a JSONException for types whose values hold no "value" key; those
            // types are checked through other keys below.
            String chn = c.getString("dataChnId"), value = values.optString("value");
            int type = c.getJSONObject("channelType").getInt("dataChnTypeId");
            if (type == 16) {
                continue;   // the web view stream has no value of its own
            }
            View card = card(chn);
            // Every card's description line must show the latest point's recordedAt, formatted
            // through the same DateUtils call.
            assertEquals(chn, DateUtils.getDateString(point.getLong("recordedAt")), text(card, R.id.channel_desc));
            // The type id picks the view that holds the value; any id not listed gets only the
            // date check above.
            switch (type) {
                case 1: assertEquals(chn, value, text(card, R.id.channel_integer)); break;
                case 2: assertEquals(chn, value, text(card, R.id.channel_float)); break;
                case 4: assertEquals(chn, value, text(card, R.id.channel_hex)); break;
                case 5: assertEquals(chn, value, text(card, R.id.channel_string)); break;
                case 6: assertEquals(chn, DataPointFormatter.trimGeoValue(values.getDouble("latitude")),
                        text(card, R.id.et_gps_latitude)); break;
                // The switch must be checked exactly when the stored value is the string "1".
                case 7: assertEquals(chn, "1".equals(value), ((CompoundButton) card.findViewById(R.id.switch_button)).isChecked()); break;
                // Key types are read through helpers, because their value lives in a checked
                // button or a bar position rather than in text.
                case 3: assertEquals(chn, value, checkedKey(card)); break;
                case 10: case 11: case 13: assertEquals(chn, value, selectedKey(card)); break;
                // Value and period are joined with "/" so that one assertion checks both fields of
                // the point.
                case 12: case 22: assertEquals(chn, value + "/" + values.getString("period"),
                        text(card, R.id.pwm_value) + "/" + text(card, R.id.pwm_period)); break;
                // The carousel's first image URL must end with the stored value as its last path
                // segment.
                case 15: assertTrue(chn, ((Carousel) card.findViewById(R.id.carousel)).getImages().get(0).getUrl().endsWith("/" + value)); break;
                case 17: assertEquals(chn, value + " Normal", text(card, R.id.edt_channel_string) + " " + text(card, R.id.txt_last_data_point_status)); break;
                case 26: assertEquals(chn, value, text(card, R.id.slider_label_value)); break;
                default: break;
            }
        }
        // display order from the product, two half-width cards to a row, full-width cards alone
        assertEquals("Lamp", text(console.channelContainer.getChildAt(0), R.id.channel_name));
        // The first row is a container holding exactly two cards.
        assertEquals(2, ((ViewGroup) console.channelContainer.getChildAt(0)).getChildCount());
        // The volume card is itself a direct child at index 2, not wrapped in a row.
        assertEquals(card("volume"), console.channelContainer.getChildAt(2));
    }

    @Test
    public void typedValuesAreStored() throws Exception {
        // The integer and decimal channels are found by type; the other channels are addressed by
        // fixed ids.
        String integer = ofType(1), decimal = ofType(2);
        submit(integer, R.id.channel_integer, "42");
        submit(decimal, R.id.channel_float, "-3.25");
        submit("register", R.id.channel_hex, "A0FF");
        submit("message", R.id.channel_string, "hi there");
        // The PWM value is only typed; submitting the period field sends value and period together
        // as one point.
        setText(card("fan_pwm"), R.id.pwm_value, "75");
        submit("fan_pwm", R.id.pwm_period, "40");
        // Each waitStored polls until the newest stored point carries the typed value.
        waitStored(integer, "42");
        waitStored(decimal, "-3.25");
        waitStored("register", "A0FF");
        waitStored("message", "hi there");
        waitStored("fan_pwm", "75");
        // The period is stored on the same point as the value.
        assertEquals("40", latest("fan_pwm").getString("period"));

        // Reset is checked on the screen only: the field is cleared, and nothing about the server
        // is asserted.
        card(integer).findViewById(R.id.reset).performClick();
        assertEquals("", text(card(integer), R.id.channel_integer));
    }

    @Test
    public void gpsSendsAPositionAndRefusesALatitudeThatIsNoCoordinate() throws Exception {
        // Of the three submissions, the latitudes 95 and "north" are expected to be refused, so
        // exactly one new point joins the existing one, giving a size of 2.
        View gps = card("location");
        setText(gps, R.id.et_gps_latitude, "95");
        setText(gps, R.id.et_gps_longitude, "121.5");
        click(gps.findViewById(R.id.submit));
        setText(gps, R.id.et_gps_latitude, "north");
        click(gps.findViewById(R.id.submit));
        setText(gps, R.id.et_gps_latitude, "24.5");
        setText(gps, R.id.et_gps_altitude, "12");
        click(gps.findViewById(R.id.submit));
        waitFor("the position", () -> stored("location").size() == 2);
        JSONObject position = latest("location");
        // Longitude and altitude were typed earlier and stay in their fields, so the accepted
        // point carries 121.5 and 12.
        assertEquals(24.5, position.getDouble("latitude"), 0);
        assertEquals(121.5, position.getDouble("longitude"), 0);
        assertEquals(12, position.getDouble("altitude"), 0);
    }

    @Test
    public void switchKeysAndSlidersSendWhatIsPressed() throws Exception {
        // The click toggles the switch, and "0" is expected to reach the server.
        click(card("lamp").findViewById(R.id.switch_button));
        waitStored("lamp", "0");
        // Releasing at 0.99 of the width lands on the bar's last key, so mode stores "3" and relay
        // stores "1".
        touchUp(card("mode").findViewById(R.id.keyBar), 0.99f);
        waitStored("mode", "3");
        touchUp(card("relay").findViewById(R.id.keyBar), 0.99f);
        waitStored("relay", "1");

        View pwmSlider = card("led_pwm");
        // With the period empty, the release only raises a toast; the size of 2 checked later
        // proves it sent nothing.
        setText(pwmSlider, R.id.pwm_period, "");
        touchUp(pwmSlider.findViewById(R.id.keyBar), 0.75f);
        assertEquals("Please enter a period", ShadowToast.getTextOfLatestToast());
        setText(pwmSlider, R.id.pwm_period, "25");
        // Release at 0.75 of the width with period 25 stores value "7" on a point that carries
        // period "25".
        touchUp(pwmSlider.findViewById(R.id.keyBar), 0.75f);
        waitStored("led_pwm", "7");
        assertEquals("25", latest("led_pwm").getString("period"));
        assertEquals(2, stored("led_pwm").size());

        View slider = card("volume").findViewById(R.id.mcs_slider);
        // Down, move, then up adds exactly one point (size 2), equal to the label shown after the
        // drag.
        touch(slider, MotionEvent.ACTION_DOWN, 0.5f);
        touch(slider, MotionEvent.ACTION_MOVE, 0.6f);
        touch(slider, MotionEvent.ACTION_UP, 0.6f);
        waitFor("the slider value", () -> stored("volume").size() == 2);
        assertEquals(text(slider, R.id.slider_label_value), latest("volume").getString("value"));
    }

    @Test
    public void gamepadSendsPressAndRelease() throws Exception {
        View pad = card("gamepad").findViewById(R.id.widget_gamepad_d_pad);
        // Pressed near the top centre (y 0.1) and lifted near the bottom (y 0.9): the release goes
        // to the pressed direction, which is why "down|0" must be absent.
        touch(pad, MotionEvent.ACTION_DOWN, 0.5f, 0.1f);
        touch(pad, MotionEvent.ACTION_UP, 0.5f, 0.9f);     // lifted over "down": up is released
        View buttonA = card("gamepad").findViewById(R.id.btn_action_a);
        touch(buttonA, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(buttonA, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        // Five points: the existing one plus press and release for each of the two controls.
        waitFor("four presses", () -> stored("gamepad").size() == 5);
        assertTrue(stored("gamepad").containsAll(Arrays.asList("up|1", "up|0", "fire|1", "fire|0")));
        assertFalse(stored("gamepad").contains("down|0"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The most recent vibration lasted 17 ms.
        assertEquals(17, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void roverCardsTakeAFractionalValueASingleKeyAndNoActionButtons() throws Exception {
        // Replaces the console with a second device created with another product argument; card
        // lookups now go to it.
        show(createDevice(token, "Rover", "P-ROVER"), "Rover");

        assertEquals("3", text(card("throttle"), R.id.slider_label_value));     // initial value 2.6
        // Draws the key bar into an off-screen bitmap; no assertion follows, so the check is that
        // drawing does not throw.
        card("gear").findViewById(R.id.keyBar).draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
        // Both action buttons on the steer card are disabled.
        assertFalse(card("steer").findViewById(R.id.btn_action_a).isEnabled());
        assertFalse(card("steer").findViewById(R.id.btn_action_b).isEnabled());
    }

    @Test
    public void deviceDataAndAlertsArriveLiveAndAlertsAreDismissed() throws Exception {
        // The value is posted as the device itself, so the card can only change through the socket
        // push.
        postAsDevice(device, "temperature", "35");
        waitFor("the live value", () -> "35".equals(text(card("temperature"), R.id.channel_integer)));
        // The alert icon is found by its view tag; the server must also hold an alert for the
        // channel.
        waitFor("the alert icon", () -> card("temperature").findViewWithTag("MCS_CONSOLE_ALERT_TAG") != null);
        assertNotNull(channelAlert("temperature"));

        // Clicking the icon opens a dialog naming the trigger; its positive button dismisses the
        // alert on the server and removes the icon.
        click(card("temperature").findViewWithTag("MCS_CONSOLE_ALERT_TAG"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Climate alarm", ((TextView) dialog.findViewById(R.id.txt_trigger_name)).getText().toString());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the icon to go", () -> card("temperature").findViewWithTag("MCS_CONSOLE_ALERT_TAG") == null);
        assertEquals("Alert dismissed", ShadowToast.getTextOfLatestToast());
        assertNull(channelAlert("temperature"));
    }

    @Test
    public void historyFullscreenAndMenuOpenTheirScreens() throws Exception {
        // Each view must start the given screen carrying the channel and device as JSON extras.
        assertStarts(card("temperature").findViewById(R.id.show_historical_data), HistoricalGraphActivity.class, "temperature");
        assertStarts(card("location").findViewById(R.id.static_map), HistoricalMapActivity.class, "location");
        assertStarts(card("snapshot").findViewById(R.id.show_historical_data), GalleryActivity.class, "snapshot");
        assertStarts(card("camera").findViewById(R.id.show_fullscreen), VideoStreamingFullscreenActivity.class, "camera");

        // Menu items start screens; the firmware intent carries the device JSON, so it must
        // contain the deviceKey.
        shadowOf(console).clickMenuItem(R.id.action_notification);
        assertEquals(device.getString("deviceId"), started(console, NotifGroupsActivity.class).getStringExtra("deviceId"));
        shadowOf(console).clickMenuItem(R.id.action_firmware);
        assertTrue(started(console, FirmwaresActivity.class).getStringExtra("device").contains(device.getString("deviceKey")));
        shadowOf(console).clickMenuItem(R.id.action_info);
        // Unlike the other screens, the info screen is opened and its fields are read.
        DeviceInfoActivity info = open(console, DeviceInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        assertEquals("Console board", text(screen, R.id.device_name));
        assertEquals(device.getString("deviceId"), text(screen, R.id.device_id));
        assertEquals(device.getString("deviceKey"), text(screen, R.id.device_key));
        assertEquals("Alice / 1.2", text(screen, R.id.device_creator) + " / " + text(screen, R.id.device_version));
        assertEquals("Smart Home / Monitoring and control",
                text(screen, R.id.device_industry) + " / " + text(screen, R.id.device_application));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private View card(String chn) {
        // Throws NullPointerException if the channel has no card.
        return console.channelViews.get(chn).getView();
    }

    /** The first controllable channel of a type. */
    private String ofType(int type) {
        for (McsDataChannel channel : console.channels.values()) {
            if (channel.getChannelType() == type && channel.isControllable()) {
                return channel.getChannelId();
            }
        }
        throw new AssertionError("no controllable channel of type " + type);
    }

    private static void setText(View card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }

    /**
     * Types into the card's field, then clicks that same card's submit button.
     */
    private void submit(String chn, int id, String text) {
        setText(card(chn), id, text);
        click(card(chn).findViewById(R.id.submit));
    }

    /**
     * If no button is checked, the id is -1, the lookup returns null and the cast call throws.
     */
    private static String checkedKey(View card) {
        RadioGroup group = card.findViewById(R.id.key_button_group);
        return ((KeyButton) group.findViewById(group.getCheckedRadioButtonId())).getValue();
    }

    /**
     * Maps progress 0–100 onto the key index: with 4 keys and progress 67, 67 × 3 / 100 = 2.01
     * rounds to index 2.
     */
    private static String selectedKey(View card) {
        KeyBar bar = card.findViewById(R.id.keyBar);
        List<KeyBar.KeyItem> keys = bar.getKeys();
        return keys.get(Math.round(bar.getProgress() * (keys.size() - 1) / 100f)).value;
    }

    private static void touchUp(View view, float x) {
        touch(view, MotionEvent.ACTION_UP, x);
    }

    private static void touch(View view, int action, float x) {
        touch(view, action, x, 0.5f);
    }

    /** A touch at a fraction of the view's width and height. */
    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now; coordinates are in the view's own pixels.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() * x, view.getHeight() * y, 0);
        // Recycle returns the event to its pool; idling the main looper runs any work the touch
        // posted.
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The started intent's channelEntity and deviceInfo extras are JSON strings, parsed to compare
     * ids.
     */
    private void assertStarts(View view, Class<?> screen, String chn) throws Exception {
        click(view);
        Intent started = started(console, screen);
        assertEquals(chn, new JSONObject(started.getStringExtra("channelEntity")).getString("dataChnId"));
        assertEquals(device.getString("deviceId"), new JSONObject(started.getStringExtra("deviceInfo")).getString("deviceId"));
    }

    /** The "value" (or the whole values) of each stored point, newest first. */
    private List<String> stored(String chn) {
        // Checked exceptions are rethrown as AssertionError, so callers need no throws clause.
        List<String> out = new ArrayList<>();
        try {
            JSONArray points = points(token, device, chn);
            for (int i = 0; i < points.length(); i++) {
                JSONObject values = points.getJSONObject(i).getJSONObject("values");
                // Points without a "value" key, such as GPS positions, add the JSON text of all
                // their values.
                out.add(values.has("value") ? values.getString("value") : values.toString());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    private JSONObject latest(String chn) throws Exception {
        // Index 0 is the newest point; this throws if the channel has none.
        return points(token, device, chn).getJSONObject(0).getJSONObject("values");
    }

    private void waitStored(String chn, String value) throws InterruptedException {
        // Polls until the newest stored value equals the expected one.
        waitFor(chn + " = " + value, () -> value.equals(stored(chn).get(0)));
    }

    private Object channelAlert(String chn) throws Exception {
        // isNull is true both for a missing "alert" key and for JSON null, so both cases return
        // null.
        JSONObject channel = channel(deviceInfo(token, device.getString("deviceId")), chn);
        return channel.isNull("alert") ? null : channel.get("alert");
    }
}
