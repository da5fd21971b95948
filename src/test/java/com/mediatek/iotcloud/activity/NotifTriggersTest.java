/*
 * Tests the notification trigger screens for a new device. NotifGroupsActivity lists trigger
 * groups, each with an on/off switch, and tapping a row opens NotifDetailsActivity with that
 * group's criteria. Each test changes a switch, a typed threshold or a spinner choice in the app,
 * then reads the stored group back through group, so the saved state is checked on the server
 * side. openDetails builds a new groups screen each time, and the groups screen is given only the
 * deviceId extra.
 */
package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.net.RequestApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mediatek.iotcloud.AuthFixtures.call;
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

/** Trigger groups and thresholds, against the stand-in's P-SHOWCASE triggers. */
@RunWith(RobolectricTestRunner.class)
public class NotifTriggersTest {

    private String token;
    private String deviceId;

    @Before
    public void signInAndMakeDevice() throws Exception {
        token = signIn("alice@example.com", "alice-pass-1");
        deviceId = createDevice(token, "Trigger board").getString("deviceId");
    }

    @Test
    public void groupTurnedOffIsStoredAndShownAfterReopening() throws Exception {
        // Group 0 starts with its switch on.
        NotifGroupsActivity activity = openGroups();
        View row = row(activity.recyclerView, 0);
        assertEquals("Climate alarm", text(row, R.id.txt_trigger_name));
        SwitchCompat toggle = row.findViewById(R.id.view_trigger_switch);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // The toast naming the group and its off state signals that the save completed before the
        // server is read.
        waitFor("the stand-in's answer", () -> "Trigger \"Climate alarm\" saved (off)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(group(0).getBoolean("isDeviceActivated"));

        // A newly built groups screen loads its state from the server, so an unchecked switch here
        // proves the change was stored and not just toggled locally.
        SwitchCompat reopened = row(openGroups().recyclerView, 0).findViewById(R.id.view_trigger_switch);
        assertFalse(reopened.isChecked());
    }

    @Test
    public void savedThresholdIsStoredAndADataPointBeyondItRaisesAnAlert() throws Exception {
        // Criterion 0 of group 0 takes a typed threshold, with a greater-than operand and a unit
        // label.
        NotifDetailsActivity details = openDetails(0);
        View row = row(details.recyclerView, 0);
        assertEquals("Too hot", text(row, R.id.txt_notif_title));
        assertEquals("Unit: °C", text(row, R.id.txt_notif_unit));
        assertEquals("Greater than", text(row, R.id.txt_notif_operand));
        EditText threshold = row.findViewById(R.id.edt_notif_criterion);
        assertEquals("e.g. 30", threshold.getHint().toString());

        threshold.setText("28");
        details.findViewById(R.id.action_button_save).performClick();
        // Saving finishes the details screen; the threshold is stored as the string "28".
        waitFor("the screen to close", details::isFinishing);
        assertEquals("28", group(0).getJSONArray("ntfcrits").getJSONObject(0).getString("thresholdValue"));

        // Posting 29 on the temperature channel, above the stored 28, makes the device info report
        // an alert for the group's trigger.
        call("POST", RequestApi.getUPLOAD_DATA_POINT().replace("{deviceId}", deviceId), token, "{\"datapoints\":"
                + "[{\"dataChnId\":\"temperature\",\"values\":{\"value\":\"29\"}}]}");
        JSONObject alert = deviceInfo(token, deviceId).getJSONObject("alert");
        assertEquals("Climate alarm", alert.getString("triggerName"));
    }

    @Test
    public void spinnerOfTheChannelValuesSavesTheChosenValue() throws Exception {
        // Criterion 1 of group 1 picks from the channel's values, so the spinner replaces the text
        // field; it has three entries and starts on Boost.
        NotifDetailsActivity details = openDetails(1);
        View row = row(details.recyclerView, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_spinner).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.edt_notif_criterion).getVisibility());
        Spinner spinner = row.findViewById(R.id.spinner);
        assertEquals(3, spinner.getCount());
        assertEquals("Boost", spinner.getSelectedItem().toString());

        // Choosing entry 0, Eco, is stored as threshold value "1", as the assertion below expects.
        spinner.setSelection(0);
        waitFor("the choice", () -> "Eco".equals(spinner.getSelectedItem().toString()));
        details.findViewById(R.id.action_button_save).performClick();
        waitFor("the screen to close", details::isFinishing);
        assertEquals("1", group(1).getJSONArray("ntfcrits").getJSONObject(1).getString("thresholdValue"));
    }

    @Test
    public void aRowReusedForAnotherCriterionShowsAndStoresOnlyThatCriterion() throws Exception {
        NotifDetailsActivity details = openDetails(2);
        // The adapter is driven by hand on a single holder to imitate RecyclerView reuse. The same
        // views are bound to criteria 2, 1, 2, 0 and 1 in turn, and each bind must undo what the
        // previous bind showed.
        RecyclerView list = details.recyclerView.getRealRecyclerView();
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder takes the view type of the row at position 0, and is then bound to positions
        // 0, 1 and 2 alike.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, list.getChildViewHolder(row(details.recyclerView, 0)).getItemViewType());
        View spinner = holder.itemView.findViewById(R.id.layout_spinner);
        EditText threshold = holder.itemView.findViewById(R.id.edt_notif_criterion);
        adapter.onBindViewHolder(holder, 2);    // "Door open" chooses from a spinner
        adapter.onBindViewHolder(holder, 1);    // "Too loud" is typed in
        assertEquals(View.GONE, spinner.getVisibility());
        adapter.onBindViewHolder(holder, 2);
        assertEquals(View.GONE, threshold.getVisibility());
        adapter.onBindViewHolder(holder, 0);    // "Any change" takes no threshold
        assertEquals(View.GONE, spinner.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // The field must be enabled again when criterion 1 is bound right after criterion 0, which
        // takes no threshold.
        assertTrue(threshold.isEnabled());

        threshold.setText("85");
        details.findViewById(R.id.action_button_save).performClick();
        waitFor("the screen to close", details::isFinishing);
        // Criterion 1 stores 85 while criterion 2 keeps "1", so the reused holder wrote nothing
        // into the other criterion.
        JSONArray criteria = group(2).getJSONArray("ntfcrits");
        assertEquals("85", criteria.getJSONObject(1).getString("thresholdValue"));
        assertEquals("1", criteria.getJSONObject(2).getString("thresholdValue"));
    }

    private NotifGroupsActivity openGroups() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifGroupsActivity.class).putExtra("deviceId", deviceId);
        return Robolectric.buildActivity(NotifGroupsActivity.class, intent).setup().get();
    }

    /** Taps the group's row on the groups screen and opens the screen it starts. */
    private NotifDetailsActivity openDetails(int group) throws Exception {
        NotifGroupsActivity groups = openGroups();
        row(groups.recyclerView, group).performClick();
        return open(groups, NotifDetailsActivity.class);
    }

    /**
     * Reads the group at index from the device's notification groups API, under deviceNtfCritGrps,
     * anew on each call.
     */
    private JSONObject group(int index) throws Exception {
        return call("GET", RequestApi.getDEVICE_NOTIF_GROUPS(deviceId), token, null)
                .getJSONArray("deviceNtfCritGrps").getJSONObject(index);
    }
}
