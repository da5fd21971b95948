/*
 * Exercises the devices list screen under Robolectric against a backend reached through
 * AuthFixtures. Each test signs in as a seeded account, starts DevicesActivity through
 * startLoaded, and checks rows, live alerts, paging, pull-to-refresh, drawer and menu navigation,
 * sign-out, exit, a failed load and the location permission flow for adding a device. Rows are
 * found by device name after the RecyclerView is scrolled to its end and laid out again.
 * Pull-to-refresh is triggered by reading the SwipeRefreshLayout's private listener by reflection.
 * Device names carry System.nanoTime, so rows stay unique on accounts that keep devices across
 * tests.
 */
package com.mediatek.iotcloud.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.mediatek.iotcloud.R;
import com.mediatek.mcs.entity.ServerEntity;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.ServerSetting;
import com.mediatek.mcs.socket.McsSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.mediatek.iotcloud.AuthFixtures.call;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.createDevice;
import static com.mediatek.iotcloud.AuthFixtures.open;
import static com.mediatek.iotcloud.AuthFixtures.postAsDevice;
import static com.mediatek.iotcloud.AuthFixtures.registerPhone;
import static com.mediatek.iotcloud.AuthFixtures.signIn;
import static com.mediatek.iotcloud.AuthFixtures.startLoaded;
import static com.mediatek.iotcloud.AuthFixtures.started;
import static com.mediatek.iotcloud.AuthFixtures.text;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest {

    /**
     * Both location permissions, granted together in one test and given a rationale flag in
     * another.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void listShowsDevicesWithLiveAlertsAndARowOpensItsDetail() throws Exception {
        String token = signIn("dave@example.com", "dave-pass-4");
        // The nanoTime suffix makes the name unique, since the account keeps devices from earlier
        // tests.
        String name = "Lamp " + System.nanoTime();
        JSONObject device = createDevice(token, name);
        DevicesActivity activity = startLoaded();
        // With at least one row, the empty view stays hidden; the new row starts without an alert
        // icon.
        assertEquals(View.GONE, activity.recyclerView.getEmptyView().getVisibility());
        assertEquals(View.GONE, row(activity, name).findViewById(R.id.layout_alert_icon).getVisibility());

        // The socket must be connected before the post, so that the alert can reach the list live.
        waitFor("the socket", () -> McsSocket.getInstance().connected());
        postAsDevice(device, "temperature", "35");
        waitFor("the alert", () -> row(activity, name).findViewById(R.id.layout_alert_icon).getVisibility() == View.VISIBLE);
        assertEquals("Warning", text(row(activity, name), R.id.txt_alert_title));

        row(activity, name).performClick();
        Intent detail = started(activity, DeviceDetailActivity.class);
        assertEquals(device.getString("deviceId"), detail.getStringExtra("deviceId"));
        assertEquals(name, detail.getStringExtra("deviceName"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAgainAfterARefreshOrAReturn() throws Exception {
        String token = signIn("erin@example.com", "erin-pass-5");
        // Counts existing devices and creates only enough to reach 25: with 3 already present, 22
        // are created.
        int have = call("GET", RequestApi.getDEVICES() + "?limit=100", token, null).getJSONArray("results").length();
        for (int i = have; i < 25; i++) {
            createDevice(token, "Sensor " + i);
        }
        DevicesActivity activity = startLoaded();
        UltimateViewAdapter adapter = (UltimateViewAdapter) activity.recyclerView.getAdapter();
        // The first page holds 20 rows, so 5 remain for the next page.
        assertEquals(20, adapter.getAdapterItemCount());
        loadTheNextPage(activity, adapter);

        // A refresh resets the list to the first page; paging must then work again from there.
        refreshListener(activity).onRefresh();
        waitFor("the first page again", () -> adapter.getAdapterItemCount() == 20);
        loadTheNextPage(activity, adapter);

        // Calling onStart directly acts as a return to the screen, which reloads the first page.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        waitFor("the first page on return", () -> adapter.getAdapterItemCount() == 20);
        loadTheNextPage(activity, adapter);
    }

    /**
     * Scrolls to the top, advances the clock 50 ms, then scrolls to position 19, the first page's
     * last row, which triggers the next-page load; it waits for all 25.
     */
    private static void loadTheNextPage(DevicesActivity activity, UltimateViewAdapter adapter) throws InterruptedException {
        activity.recyclerView.getRealRecyclerView().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        activity.recyclerView.getRealRecyclerView().scrollToPosition(19);
        waitFor("all 25 devices", () -> adapter.getAdapterItemCount() == 25);
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        String token = signIn("dave@example.com", "dave-pass-4");
        DevicesActivity activity = startLoaded();
        String name = "Fan " + System.nanoTime();
        createDevice(token, name);
        // A device created after loading is absent until the refresh reloads the list.
        assertNull(row(activity, name));

        refreshListener(activity).onRefresh();
        waitFor("the reload", () -> row(activity, name) != null);
    }

    @Test
    public void drawerShowsTheUserAndOpensSettings() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        DevicesActivity activity = startLoaded();
        // The drawer header shows the account's name, its email and the version string.
        assertEquals("Dave", text(activity.navDrawer, R.id.user_name));
        assertEquals("dave@example.com", text(activity.navDrawer, R.id.user_email));
        assertEquals("Version 2.18.2", text(activity.navDrawer, R.id.drawer_version));

        // The drawer slides on animation frames: computeScroll stands for each frame drawn.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Each poll draws one frame with computeScroll before checking the drawer's state.
        waitFor("the drawer open", () -> {
            activity.mDrawerLayout.computeScroll();
            return activity.mDrawerLayout.isDrawerOpen(activity.navDrawer);
        });
        // My devices is the current screen, so choosing it only closes the drawer.
        click(activity, R.id.drawer_my_devices);
        waitFor("the drawer closed", () -> {
            activity.mDrawerLayout.computeScroll();
            return !activity.mDrawerLayout.isDrawerVisible(activity.navDrawer);
        });
        click(activity, R.id.drawer_settings);
        started(activity, SettingsActivity.class);
    }

    @Test
    public void faqItemOpensTheFaq() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        DevicesActivity activity = startLoaded();
        shadowOf(activity).clickMenuItem(R.id.action_faq);
        started(activity, FaqActivity.class);
        // Opening FAQ leaves the list running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signOutUnregistersThePhoneAndShowsSignIn() throws Exception {
        String token = signIn("dave@example.com", "dave-pass-4");
        // The registered phone's id is kept so its removal can be checked after sign-out.
        String phone = registerPhone(token);
        DevicesActivity activity = startLoaded();

        click(activity, R.id.drawer_signout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign out?", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // After confirming, the screen finishes, the stored email is cleared and the sign-in
        // screen shows an empty account field.
        assertTrue(activity.isFinishing());
        assertEquals("", McsUser.getInstance().getEmail());
        AuthActivity auth = open(activity, AuthActivity.class);
        assertEquals("", text(auth.getWindow().getDecorView(), R.id.auth_account));

        // A fresh token from a direct sign-in request lists the account's phones.
        String other = call("POST", RequestApi.getSIGN_IN(), null,
                "email=dave%40example.com&password=dave-pass-4").getString("accessToken");
        // The phone is removed asynchronously, so the check polls until the id no longer appears
        // in the list.
        waitFor("the phone removed", () -> {
            try {
                return !call("GET", RequestApi.getMOBILES(), other, null).toString().contains(phone);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void backAsksToExitThenClosesEveryScreen() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        DevicesActivity activity = startLoaded();
        // Back only raises the exit dialog; the activity keeps running until the positive button
        // is clicked.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getTitle().toString());
        assertFalse(activity.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyListShowsNoData() throws Exception {
        signIn("carol@example.com", "carol-pass-3");
        DevicesActivity activity = startLoaded();
        assertEquals(0, ((UltimateViewAdapter) activity.recyclerView.getAdapter()).getAdapterItemCount());
        assertEquals(View.VISIBLE, activity.recyclerView.getEmptyView().getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheError() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        ServerEntity server = ServerSetting.getInstance().getCurrentServer();
        String api = server.getApi();
        // Points the API at local port 9 so the load fails; the finally block restores the address
        // for the other tests.
        server.setApi("127.0.0.1:9");
        try {
            DevicesActivity activity = startLoaded();
            // The toast text doubles as the assertion message, so a failure shows what was
            // displayed.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("No connection"));
            assertEquals(View.VISIBLE, activity.recyclerView.getEmptyView().getVisibility());
        } finally {
            server.setApi(api);
        }
    }

    @Test
    public void addDeviceWithLocationGrantedOpensTheAddScreen() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        DevicesActivity activity = startLoaded();
        click(activity, R.id.btn_add_device);
        started(activity, DeviceAddActivity.class);
    }

    @Test
    public void addDeviceWithLocationDeniedShowsTheDeniedDialog() throws Exception {
        signIn("dave@example.com", "dave-pass-4");
        DevicesActivity activity = startLoaded();
        // A rationale of true makes the denial lead to the explanation dialog.
        for (String permission : LOCATION) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        click(activity, R.id.btn_add_device);
        // Robolectric delivers the permission request as a started-for-result intent; the results
        // of -1 mark both permissions as denied.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", LOCATION)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location permission needed", shadowOf(dialog).getTitle().toString());
        // Cleared first, so the assertion proves that the negative button itself starts nothing.
        shadowOf(activity).clearNextStartedActivities();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** What the swipe layout calls when the list is pulled down. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(DevicesActivity activity) throws Exception {
        // The listener is private, so it is read by its field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(activity.recyclerView.mSwipeRefreshLayout);
    }

    /** The row showing this name; new devices come last, so the list is scrolled to its end. */
    private static View row(DevicesActivity activity, String name) {
        // Scrolls to the last row, then measures and lays out at the current size so the scroll
        // takes effect and rows are bound; returns null when no visible row has the name.
        RecyclerView list = activity.recyclerView.getRealRecyclerView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.txt_device_name))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
