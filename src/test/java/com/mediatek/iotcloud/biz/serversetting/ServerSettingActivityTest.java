/*
 * Tests choosing the other server on ServerSettingActivity, reached from AuthActivity, and then
 * signing in to it. chooseOtherServer builds the settings screen, checks the second radio button
 * so the host and password fields appear, fills them and presses save. Each test then checks
 * whether the screen finished, the toast text and ServerSetting's current server. signedOut runs
 * before and after every test, so the ServerSetting singleton starts and ends on the global server
 * and no choice carries over between tests.
 */
package com.mediatek.iotcloud.biz.serversetting;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mediatek.iotcloud.AuthFixtures;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.activity.AuthActivity;
import com.mediatek.iotcloud.activity.DevicesActivity;
import com.mediatek.iotcloud.view.widget.PasswordEditText;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.pref.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static com.mediatek.iotcloud.AuthFixtures.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the other server behind its password, from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingActivityTest {

    @Before
    @After
    public void signedOut() {
        AuthFixtures.signedOutOnGlobalServer();
    }

    private ServerSettingActivity chooseOtherServer(String host, String password) {
        ServerSettingActivity activity = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        RadioGroup servers = activity.findViewById(R.id.rg_servers);
        ((RadioButton) servers.getChildAt(1)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vw_other_server).getVisibility());
        ((EditText) activity.findViewById(R.id.et_server_host)).setText(host);
        ((EditText) activity.findViewById(R.id.et_server_password)).setText(password);
        click(activity, R.id.btn_save);
        return activity;
    }

    @Test
    public void otherServerIsFetchedSavedShownAndSignedInTo() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        auth.findViewById(R.id.vw_current_server).performClick();
        // The current-server view starts ServerSettingActivity for a result with request code 1.
        // The same start is also taken off the plain started-activity list, so that list no longer
        // holds it.
        ShadowActivity.IntentForResult opened = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(ServerSettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(1, opened.requestCode);
        shadowOf(auth).getNextStartedActivity();

        // The host is the app's mcs_server string; with the right password, saving fetches that
        // server's config and finishes with RESULT_OK.
        String host = auth.getString(R.string.mcs_server);
        ServerSettingActivity settings = chooseOtherServer(host, ServerSetting.OTHER_SERVER_PASSWORD);
        waitFor("the config", settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        ServerEntity server = ServerSetting.getInstance().getCurrentServer();
        assertTrue(ServerSetting.getInstance().currentIsOtherServer());
        // The stored entity takes its websocket from the mcs_socket_server string and its image
        // address from the host plus /images.
        assertEquals(auth.getString(R.string.mcs_socket_server), server.getWebsocket());
        assertEquals(host + "/images", server.getImage());

        // AuthActivity receives RESULT_OK for the intent it started, and then shows the other
        // server's host and hides the Labs sign-in view.
        shadowOf(auth).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals("Other server: " + host,
                ((TextView) auth.findViewById(R.id.txt_server_name)).getText().toString());
        assertEquals(View.GONE, auth.findViewById(R.id.vw_sign_in_with_labs).getVisibility());

        ((EditText) auth.findViewById(R.id.auth_account)).setText(AuthFixtures.EMAIL);
        ((PasswordEditText) auth.findViewById(R.id.auth_pwd)).setText(AuthFixtures.PASSWORD);
        // Signing in with the fixture account must start DevicesActivity against the chosen
        // server.
        auth.findViewById(R.id.btn_auth).performClick();
        waitForStart(auth, DevicesActivity.class);
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A wrong password is refused with a toast: the screen stays open and the current server
        // is still the global one.
        ServerSettingActivity activity = chooseOtherServer("127.0.0.1", "wrong");
        assertEquals("Wrong password for the other server", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(ServerSetting.getInstance().currentIsOtherServer());
    }

    @Test
    public void addressThatIsNotAUrlIsRefused() {
        ServerSettingActivity activity = chooseOtherServer("not a server", ServerSetting.OTHER_SERVER_PASSWORD);
        assertEquals("http://not a server is not a valid server address", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(ServerSetting.getInstance().currentIsOtherServer());
    }
}
