/*
 * Signs in through AuthActivity against the local server and checks what follows. A right password
 * opens the home screen and keeps user info and a phone registration. A wrong password shows the
 * server's message, and an invalid email is stopped before any call. Remember-me signs in again on
 * the next start, and an expired access token is refreshed with the request sent once more. signIn
 * fills the form and clicks the button; waitFor and waitForStart then run the main looper until
 * Volley's answers arrive. SDK state lives in process-wide singletons, so each test starts and
 * ends signed out on the global server.
 */
package com.mediatek.iotcloud;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mediatek.iotcloud.activity.AuthActivity;
import com.mediatek.iotcloud.activity.DevicesActivity;
import com.mediatek.iotcloud.view.widget.PasswordEditText;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;
import com.mediatek.mcs.pref.McsMobile;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.mediatek.iotcloud.AuthFixtures.EMAIL;
import static com.mediatek.iotcloud.AuthFixtures.PASSWORD;
import static com.mediatek.iotcloud.AuthFixtures.body;
import static com.mediatek.iotcloud.AuthFixtures.call;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.http;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static com.mediatek.iotcloud.AuthFixtures.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password sign-in, remember-me, push registration and the token refresh. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Running both before and after each test keeps the singleton state of one test out of the
     * next, and out of other test classes in the same process.
     */
    @Before
    @After
    public void signedOut() {
        AuthFixtures.signedOutOnGlobalServer();
    }

    /**
     * Returns as soon as the click has been handled; the network answer comes later, so callers
     * must wait for its effect.
     */
    private AuthActivity signIn(String email, String password, boolean rememberMe) {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.auth_account)).setText(email);
        ((PasswordEditText) activity.findViewById(R.id.auth_pwd)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_remember_me)).setChecked(rememberMe);
        click(activity, R.id.btn_auth);
        return activity;
    }

    @Test
    public void rightPasswordOpensDeviceListAndRegistersThePhone() throws Exception {
        waitForStart(signIn(EMAIL, PASSWORD, false), DevicesActivity.class);

        assertEquals("Alice", McsUserInfo.getInstance().getNickname());
        String mobileId = McsMobile.getInstance().getMobileId();
        assertFalse(mobileId.isEmpty());
        // The server's phone list, read with the kept access token, must contain the id the app
        // saved after sign-in.
        String mobiles = body(http("GET", RequestApi.getMOBILES(), McsUser.getInstance().getAccessToken(), null));
        assertTrue(mobiles, mobiles.contains("\"" + mobileId + "\""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        AuthActivity activity = signIn(EMAIL, "wrong", false);
        TextView error = activity.findViewById(R.id.auth_error);
        waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("Incorrect email or password", error.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nonEmailShowsTheValidationMessageAndSendsNothing() {
        signIn("not-an-email", PASSWORD, false);
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        // The stored email stays empty, as signedOut left it, showing that the check stopped the
        // sign-in before the user was kept.
        assertEquals("", McsUser.getInstance().getEmail());
    }

    @Test
    public void rememberMeSignsInByItselfOnTheNextStart() throws Exception {
        waitForStart(signIn(EMAIL, PASSWORD, true), DevicesActivity.class);

        // A fresh AuthActivity must move on to the home screen by itself, with nothing typed,
        // using what remember-me kept.
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class).setup().get();
        waitForStart(next, DevicesActivity.class);
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestResentOnce() throws Exception {
        McsUser user = McsUser.getInstance();
        // Signing in with a direct HTTP call fills McsUser without involving any screen.
        user.saveToPref(call("POST", RequestApi.getSIGN_IN(), null, "email=" + EMAIL + "&password=" + PASSWORD));
        String expired = user.getAccessToken();
        // This endpoint makes the issued access tokens expire, so the saved token should be
        // refused on its first use and the refresh path must run.
        assertEquals(200, http("POST", "/standin/expire-tokens", null, "").getResponseCode());

        List<JSONObject> answers = new ArrayList<>();
        // The error listener throws, so any error delivered to it fails the test.
        RequestManager.sendInBackground(new McsJsonRequest(RequestApi.getUSER_INFO(),
                answers::add, e -> { throw new AssertionError(e); }));
        waitFor("the resent request", () -> !answers.isEmpty());
        // After the first answer arrives, the pause and idle give a duplicate answer time to
        // arrive, so the size check below catches a request sent more than once.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertEquals("Alice", answers.get(0).getString("nickname"));
        // A different token afterwards shows that the refresh stored a new one in McsUser.
        assertNotEquals(expired, user.getAccessToken());
    }
}
