/*
 * Checks that SettingsActivity's notification switch reflects the registered phone's isEnable
 * entry, sends the user's change to the mobiles API, and follows changes pushed back over the
 * socket. The phone is registered before the home screen starts, and settings is opened from the
 * drawer. isEnabled reads the phone's entry from the mobiles list on the server.
 */
package com.mediatek.iotcloud.activity;

import android.support.v7.widget.SwitchCompat;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.socket.McsSocket;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.mediatek.iotcloud.AuthFixtures.call;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.open;
import static com.mediatek.iotcloud.AuthFixtures.registerPhone;
import static com.mediatek.iotcloud.AuthFixtures.signIn;
import static com.mediatek.iotcloud.AuthFixtures.startLoaded;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void theSwitchIsSentAndFollowsSwitchEvents() throws Exception {
        String token = signIn("dave@example.com", "dave-pass-4");
        String phone = registerPhone(token);
        DevicesActivity home = startLoaded();
        click(home, R.id.drawer_settings);
        SettingsActivity settings = open(home, SettingsActivity.class);
        SwitchCompat notif = settings.findViewById(R.id.settings_notif_switch);
        waitFor("the phone's entry", notif::isChecked);
        // The loaded value is sent back once; let that settle before the user's change.
        long settle = System.currentTimeMillis() + 1000;
        waitFor("the echo", () -> System.currentTimeMillis() > settle);

        // Tapping the container flips the switch at once; the server is then polled until the
        // phone's isEnable reads false.
        click(settings, R.id.settings_notif_container);
        assertFalse(notif.isChecked());
        waitFor("the switch off on the stand-in", () -> !isEnabled(token, phone));

        waitFor("the socket", () -> McsSocket.getInstance().connected());
        // This PUT turns isEnable back on without any tap in the app; with the socket connected,
        // the switch event must check the switch again.
        call("PUT", RequestApi.getMOBILE().replace("{mobileId}", phone), token, "{\"isEnable\":true}");
        waitFor("the switch event", notif::isChecked);
    }

    /**
     * Scans the results array for the given mobileId and returns its isEnable. A missing phone or
     * any failed call becomes an AssertionError, so the waitFor condition throws instead of
     * answering false.
     */
    private static boolean isEnabled(String token, String phone) {
        try {
            JSONArray mobiles = call("GET", RequestApi.getMOBILES(), token, null).getJSONArray("results");
            for (int i = 0; i < mobiles.length(); i++) {
                if (phone.equals(mobiles.getJSONObject(i).getString("mobileId"))) {
                    return mobiles.getJSONObject(i).getBoolean("isEnable");
                }
            }
            throw new AssertionError("no phone " + phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
