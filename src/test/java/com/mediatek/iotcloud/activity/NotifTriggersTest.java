package com.mediatek.iotcloud.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mediatek.iotcloud.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mediatek.iotcloud.activity.NotifStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 trigger groups and J18 thresholds, against the stand-in's P-SHOWCASE triggers. */
@RunWith(RobolectricTestRunner.class)
public class NotifTriggersTest {

    private NotifStandIn cloud;
    private String deviceId;

    @Before
    public void signInAndMakeDevice() throws Exception {
        cloud = new NotifStandIn("alice@example.com", "alice-pass-1");
        deviceId = cloud.createDevice("P-SHOWCASE", "Trigger board");
    }

    @Test
    public void groupTurnedOffIsStoredAndShownAfterReopening() throws Exception {
        NotifGroupsActivity activity = openGroups();
        View row = row(activity.recyclerView, 0);
        assertEquals("Climate alarm", ((TextView) row.findViewById(R.id.txt_trigger_name)).getText().toString());
        SwitchCompat toggle = row.findViewById(R.id.view_trigger_switch);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        waitFor("the stand-in's answer", () -> "Trigger \"Climate alarm\" saved (off)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(group(0).getBoolean("isDeviceActivated"));

        SwitchCompat reopened = row(openGroups().recyclerView, 0).findViewById(R.id.view_trigger_switch);
        assertFalse(reopened.isChecked());
    }

    @Test
    public void savedThresholdIsStoredAndADataPointBeyondItRaisesAnAlert() throws Exception {
        NotifDetailsActivity details = openDetails(0);
        View row = row(details.recyclerView, 0);
        assertEquals("Too hot", text(row, R.id.txt_notif_title));
        assertEquals("Unit: °C", text(row, R.id.txt_notif_unit));
        assertEquals("Greater than", text(row, R.id.txt_notif_operand));
        EditText threshold = row.findViewById(R.id.edt_notif_criterion);
        assertEquals("e.g. 30", threshold.getHint().toString());

        threshold.setText("28");
        details.findViewById(R.id.action_button_save).performClick();
        waitFor("the screen to close", details::isFinishing);
        assertEquals("28", group(0).getJSONArray("ntfcrits").getJSONObject(0).getString("thresholdValue"));

        cloud.post("/devices/" + deviceId + "/datapoints", new JSONObject("{\"datapoints\":"
                + "[{\"dataChnId\":\"temperature\",\"values\":{\"value\":\"29\"}}]}"));
        JSONObject alert = cloud.get("/devices/" + deviceId).getJSONArray("results").getJSONObject(0).getJSONObject("alert");
        assertEquals("Climate alarm", alert.getString("triggerName"));
    }

    @Test
    public void thresholdThatIsNotANumberIsSentAsTyped() throws Exception {
        NotifDetailsActivity details = openDetails(0);
        ((EditText) row(details.recyclerView, 0).findViewById(R.id.edt_notif_criterion)).setText("warm");
        details.findViewById(R.id.action_button_save).performClick();

        waitFor("the screen to close", details::isFinishing);
        assertEquals("Trigger \"Climate alarm\" saved (on)", ShadowToast.getTextOfLatestToast());
        assertEquals("warm", group(0).getJSONArray("ntfcrits").getJSONObject(0).getString("thresholdValue"));
    }

    @Test
    public void spinnerOfTheChannelValuesSavesTheChosenValue() throws Exception {
        NotifDetailsActivity details = openDetails(1);
        View row = row(details.recyclerView, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_spinner).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.edt_notif_criterion).getVisibility());
        Spinner spinner = row.findViewById(R.id.spinner);
        assertEquals(3, spinner.getCount());
        assertEquals("Boost", spinner.getSelectedItem().toString());

        spinner.setSelection(0);
        waitFor("the choice", () -> "Eco".equals(spinner.getSelectedItem().toString()));
        details.findViewById(R.id.action_button_save).performClick();
        waitFor("the screen to close", details::isFinishing);
        assertEquals("1", group(1).getJSONArray("ntfcrits").getJSONObject(1).getString("thresholdValue"));
    }

    private NotifGroupsActivity openGroups() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifGroupsActivity.class).putExtra("deviceId", deviceId);
        return Robolectric.buildActivity(NotifGroupsActivity.class, intent).setup().get();
    }

    /** Taps the group's row on the groups screen and opens the screen it starts. */
    private NotifDetailsActivity openDetails(int group) throws Exception {
        NotifGroupsActivity groups = openGroups();
        row(groups.recyclerView, group).performClick();
        Intent started = shadowOf(groups).getNextStartedActivity();
        assertEquals(NotifDetailsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NotifDetailsActivity.class, started).setup().get();
    }

    private JSONObject group(int index) throws Exception {
        return cloud.get("/devices/" + deviceId + "/criterions").getJSONArray("deviceNtfCritGrps").getJSONObject(index);
    }

    static View row(com.mediatek.iotcloud.view.McsRecyclerView list, int position) throws InterruptedException {
        RecyclerView rv = list.getRealRecyclerView();
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
