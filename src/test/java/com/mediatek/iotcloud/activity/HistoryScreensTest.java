/*
 * Drives the graph, map, gallery and fullscreen video history screens against a device created for
 * each test. Data points are first posted through the upload API with chosen recordedAt times. The
 * open helper builds each screen with the device info and channel JSON as intent extras, then
 * idles the main looper so queued work runs. map, openCalendar and picker also idle the looper
 * before they read the map, the latest dialog or a dialog fragment. All times are offsets from
 * now, taken in setup, so expected captions and ranges follow the clock.
 */
package com.mediatek.iotcloud.activity;

import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mediatek.iotcloud.AuthFixtures;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;
import com.mediatek.iotcloud.view.widget.QueryHistoryDialog;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.socket.McsSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.mediatek.iotcloud.AuthFixtures.call;
import static com.mediatek.iotcloud.AuthFixtures.channel;
import static com.mediatek.iotcloud.AuthFixtures.click;
import static com.mediatek.iotcloud.AuthFixtures.deviceInfo;
import static com.mediatek.iotcloud.AuthFixtures.points;
import static com.mediatek.iotcloud.AuthFixtures.signIn;
import static com.mediatek.iotcloud.AuthFixtures.text;
import static com.mediatek.iotcloud.AuthFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The history screens and their range dialog, for a new device after points were posted to the cloud
 * stand-in, opened with the extras the console gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    private String token;
    private JSONObject device;
    /**
     * Read once in setup; it is the base of every posted recordedAt and the lower bound checked
     * for the range end the dialog produces.
     */
    private long now;

    @Before
    public void createDevice() throws Exception {
        token = signIn("alice@example.com", "alice-pass-1");
        device = AuthFixtures.createDevice(token, "History board");
        now = System.currentTimeMillis();
    }

    @Test
    public void graphLoadsTheChannelsPageAndReloadsItForTheChosenRange() throws Exception {
        // One point a second after now, so it falls inside today's range when the dialog reloads
        // the page.
        post("temperature", "{\"value\":\"21\"}", now + 1000);
        HistoricalGraphActivity graph = open(HistoricalGraphActivity.class, "temperature").get();
        // The page URL is built from the device id, device key and channel id; the first load
        // carries no range query.
        String page = "http://127.0.0.1:8181/graph/1/devices/" + id() + "/devicekey/" + device.getString("deviceKey")
                + "/datachannels/temperature";
        assertEquals(page, shadowOf(graph.mWebView).getLastLoadedUrl());
        assertEquals("Temperature", text(graph.channelContainer, R.id.channel_name));

        // Cancelling the dialog must leave the loaded URL as it was.
        QueryHistoryDialog dialog = openCalendar(graph);
        click(dialog.findViewById(R.id.dialog_action_negative));
        assertFalse(dialog.isShowing());
        assertEquals(page, shadowOf(graph.mWebView).getLastLoadedUrl());

        // The dialog's default range starts at the start of today; the positive button appends
        // start and end in milliseconds as query parameters.
        long start = DateUtils.getStartOfToday().getTimeInMillis();
        dialog = openCalendar(graph);
        click(dialog.findViewById(R.id.dialog_action_positive));
        String url = shadowOf(graph.mWebView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(page + "?start=" + start + "&end="));
        // 5 is the length of "&end=", so the substring is the millisecond value that follows it,
        // up to the end of the URL.
        long end = Long.parseLong(url.substring(url.indexOf("&end=") + 5));
        assertTrue(url, end >= now);
        // The to-date field shows the same end as a long date plus an HH:mm time, so the field and
        // the query agree.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(end) + " "
                + new SimpleDateFormat("HH:mm").format(end), ((TextView) dialog.findViewById(R.id.et_to_date)).getText().toString());
    }

    @Test
    public void mapShowsTheTrackTheTappedPointAndLivePoints() throws Exception {
        // For i = 1, 2, 3 this posts latitudes 25.01, 25.02 and 25.03 with altitudes 11, 12 and
        // 13, recorded 1, 2 and 3 seconds after now.
        for (int i = 1; i <= 3; i++) {
            post("location", geo(25 + i / 100.0, 121.5, 10 + i), now + i * 1000);
        }
        ActivityController<HistoricalMapActivity> screen = open(HistoricalMapActivity.class, "location");
        GoogleMap map = map(screen.get());
        // Four markers means the three posted points plus one more that the test did not post;
        // track.get(3) below is that one.
        waitFor("the track", () -> map.getMarkers().size() == 4);
        List<LatLng> track = map.getPolylines().get(0).getPoints();
        assertEquals(new LatLng(25.03, 121.5), track.get(0));              // newest first
        assertEquals(new LatLng(25.033, 121.5654), track.get(3));          // the device's first point
        assertEquals(track.get(0), map.getInfoWindowMarker().getPosition()); // the last marker shows its info
        assertEquals(track.get(0), map.getCamera().getTarget());

        // The markers follow the newest-first order of the track, so index 2 is the point from i =
        // 1: latitude 25.01, altitude 11, recorded at now + 1000.
        Marker tapped = map.getMarkers().get(2);
        map.performMarkerClick(tapped);
        assertEquals(new LatLng(25.01, 121.5), tapped.getPosition());
        View info = map.getInfoWindow();
        assertEquals("Latitude: 25.01", text(info, R.id.map_info_latitude));
        assertEquals("Longitude: 121.5", text(info, R.id.map_info_longitude));
        assertEquals("Altitude: 11", text(info, R.id.map_info_altitude));
        assertEquals(DateUtils.getDateString(now + 1000), text(info, R.id.map_info_recorded_at));

        // The socket has to be connected before the fourth point is posted for it to reach the map
        // live. The finally block disconnects the shared instance so it does not stay connected
        // for later tests.
        McsSocket.getInstance().connect();
        try {
            waitFor("the socket", () -> McsSocket.getInstance().connected());
            post("location", geo(25.04, 121.6, 9), now + 4000);
            // The live point adds a fifth marker, takes the info window, and is drawn as a second
            // polyline rather than extending the first.
            waitFor("the live point", () -> map.getMarkers().size() == 5);
            assertEquals(new LatLng(25.04, 121.6), map.getInfoWindowMarker().getPosition());
            assertEquals(2, map.getPolylines().size());
        } finally {
            McsSocket.getInstance().disconnect();
        }
    }

    @Test
    public void aLocatedPointIsStoredAndAnInvalidLatitudeIsRefused() throws Exception {
        HistoricalMapActivity screen = open(HistoricalMapActivity.class, "location").get();
        GoogleMap map = map(screen);
        // A map click opens the GPS panel and fills both fields; 24.1234567 is shown rounded to
        // six decimals, as 24.123457.
        map.performMapClick(new LatLng(24.1234567, 120.5));
        assertEquals(View.VISIBLE, screen.gps_controller_panel.getVisibility());
        assertEquals("24.123457", screen.et_gps_latitude.getText().toString());
        assertEquals("120.5", screen.et_gps_longitude.getText().toString());
        screen.et_gps_altitude.setText("7");
        click(screen.findViewById(R.id.submit));
        // The device already holds one location point, so the count reaches 2 once the submit is
        // stored; index 0 is the newest, the one just sent.
        waitFor("the located point", () -> points(token, device, "location").length() == 2);
        assertEquals("{\"latitude\":24.123457,\"longitude\":120.5,\"altitude\":7}",
                points(token, device, "location").getJSONObject(0).getJSONObject("values").toString());

        // 95 is beyond the 90 degree limit of latitude, and submit answers with a toast. The sleep
        // gives any upload time to arrive before the count is checked again.
        screen.et_gps_latitude.setText("95");
        click(screen.findViewById(R.id.submit));
        assertEquals("Invalid value", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(2, points(token, device, "location").length());

        click(screen.findViewById(R.id.reset));
        assertEquals("", screen.et_gps_latitude.getText().toString());
        // Back first hides the panel instead of finishing the activity.
        screen.onBackPressed();
        assertEquals(View.INVISIBLE, screen.gps_controller_panel.getVisibility());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRangeEndingBeforeItStartsIsQueriedAsChosenAndLeavesNoTrack() throws Exception {
        HistoricalMapActivity screen = open(HistoricalMapActivity.class, "location").get();
        GoogleMap map = map(screen);
        // Before the range changes, only the one point the test did not post is on the map.
        waitFor("the track", () -> map.getMarkers().size() == 1);
        QueryHistoryDialog dialog = openCalendar(screen);
        // The from time is set to tomorrow at 08:30, after the default end. Tapping the from field
        // opens the date picker, and confirming it opens the time picker; picker finds each by its
        // fragment tag.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        click(dialog.findViewById(R.id.et_from_date));
        DatePickerDialog date = (DatePickerDialog) picker(screen, "datePicker");
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) picker(screen, "timePicker");
        time.updateTime(8, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        String from = ((TextView) dialog.findViewById(R.id.et_from_date)).getText().toString();
        assertTrue(from, from.endsWith(" 08:30"));

        click(dialog.findViewById(R.id.dialog_action_positive));
        // The inverted range is sent as chosen, and the map ends with no markers and no polylines.
        waitFor("the empty track", () -> map.getMarkers().isEmpty());
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void galleryShowsTheImagesInOrderAndPlaysThroughThem() throws Exception {
        String[] files = {"a.png", "b.png", "c.png"};
        for (int i = 0; i < files.length; i++) {
            // For i = 0, 1, 2 the offsets are 3, 2 and 1 hours before now (3600_000 ms each), so
            // a, b and c come in that order.
            post("snapshot", "{\"value\":\"" + files[i] + "\"}", now - (3 - i) * 3600_000L);
        }
        ActivityController<GalleryActivity> screen = open(GalleryActivity.class, "snapshot");
        GalleryActivity gallery = screen.get();
        Carousel carousel = gallery.carousel;
        // Four images are the three posted plus snapshot-1.png, which the test did not post,
        // listed last.
        waitFor("the images", () -> carousel.getImages().size() == 4);
        String base = RequestApi.getImageCdn() + "/" + id() + "/snapshot/";
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            urls.add(carousel.getImages().get(i).getUrl());
        }
        assertEquals(java.util.Arrays.asList(base + "a.png", base + "b.png", base + "c.png", base + "snapshot-1.png"), urls);
        assertEquals(DateUtils.getDateString(now - 3 * 3600_000L), carousel.getImages().get(0).getCaption());

        // Idling lets the gallery's RecyclerView lay out its holders before position 2 is looked
        // up, which would otherwise return null.
        shadowOf(Looper.getMainLooper()).idle();
        click(gallery.gallery.mRecyclerView.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(2, carousel.getCurrentIndex());

        // While playing, each three seconds of idled looper time moves one image forward, and from
        // the last index, 3, it wraps back to 0.
        click(gallery.btn_play);
        assertTrue(carousel.isPlaying());
        assertEquals("\u275A\u275A", gallery.btn_play.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, carousel.getCurrentIndex());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, carousel.getCurrentIndex());
        click(gallery.btn_play);
        assertFalse(carousel.isPlaying());

        // The positive button keeps the default range, whose label starts with today's start date;
        // the rotation that follows must leave that label unchanged.
        click(openCalendar(gallery).findViewById(R.id.dialog_action_positive));
        String chosen = gallery.dateRangeLabel;
        assertTrue(chosen, chosen.startsWith(DateUtils.getDateString(DateUtils.getStartOfToday().getTimeInMillis()) + " ~ "));
        Configuration landscape = new Configuration(gallery.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        screen.configurationChange(landscape);
        assertEquals(chosen, gallery.dateRangeLabel);
    }

    @Test
    public void fullscreenVideoLoadsTheVideoPageAndPausesWithTheScreen() throws Exception {
        ActivityController<VideoStreamingFullscreenActivity> screen = open(VideoStreamingFullscreenActivity.class, "camera");
        View player = screen.get().findViewById(R.id.wv_video_streaming);
        DisplayMetrics metrics = screen.get().getResources().getDisplayMetrics();
        // The height is the screen's height in pixels divided by its density; for example 1920
        // pixels at density 3.0 gives 640.0 in the URL.
        assertEquals("http://127.0.0.1:8181/videostream/?deviceId=" + id() + "&deviceKey=" + device.getString("deviceKey")
                        + "&dataChnId=camera&height=" + (metrics.heightPixels / metrics.density),
                shadowOf((android.webkit.WebView) player).getLastLoadedUrl());
        // Pausing the activity must also pause the web view.
        screen.pause();
        assertTrue(shadowOf((android.webkit.WebView) player).wasOnPauseCalled());
    }

    // ---- helpers ---------------------------------------------------------------------------------

    private String id() throws Exception {
        return device.getString("deviceId");
    }

    /** Opens a history screen with the extras the console puts on its intent. */
    private <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, String chn) throws Exception {
        // Device info is fetched at open time, and the channel extra is what channel returns for
        // chn from that same info.
        JSONObject info = deviceInfo(token, id());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("deviceInfo", info.toString()).putExtra("channelEntity", channel(info, chn).toString());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Idling after setup lets work the screen queued while starting, such as its first query,
        // run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void post(String chn, String values, long recordedAt) throws Exception {
        // The {deviceId} placeholder in the upload path is replaced, and the body wraps one data
        // point with the channel, the raw values JSON and recordedAt in milliseconds.
        call("POST", RequestApi.getUPLOAD_DATA_POINT().replace("{deviceId}", id()), token,
                "{\"datapoints\":[{\"dataChnId\":\"" + chn + "\",\"values\":" + values + ",\"recordedAt\":" + recordedAt + "}]}");
    }

    private static String geo(double latitude, double longitude, double altitude) {
        // For example geo(25.01, 121.5, 11) gives
        // {"latitude":25.01,"longitude":121.5,"altitude":11.0}, since every argument is a double.
        return "{\"latitude\":" + latitude + ",\"longitude\":" + longitude + ",\"altitude\":" + altitude + "}";
    }

    private static GoogleMap map(HistoricalMapActivity screen) {
        // getMapAsync hands the map to a callback, so a one-element array carries it out of the
        // lambda. Idling runs that callback; without it map[0] would still be null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.historical_map))
                .getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static QueryHistoryDialog openCalendar(android.app.Activity screen) {
        // Opens the range dialog through the calendar menu item and returns the most recently
        // shown dialog as a QueryHistoryDialog.
        shadowOf(screen).clickMenuItem(R.id.action_calendar);
        shadowOf(Looper.getMainLooper()).idle();
        return (QueryHistoryDialog) ShadowDialog.getLatestDialog();
    }

    private static android.app.Dialog picker(android.app.Activity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // The pickers are framework fragments, so the lookup goes through getFragmentManager after
        // idling, once the fragment the previous click showed is attached.
        return ((DialogFragment) screen.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }
}
