/*
 * Shows the images stored in one data channel over a date range, both in a carousel and in a
 * horizontal gallery strip, and can play them as a slideshow. loadHistoricalData builds a query,
 * requestHistoricalImages sends it, and onHistoricalDataLoaded turns the returned data points into
 * carousel images. Taps fade the toolbar, strip, play panel and counter in or out together. The
 * chosen range and its label are kept in fields, so they survive the layout being rebuilt on a
 * configuration change.
 */
package com.mediatek.iotcloud.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.entity.CarouselImageEntity;
import com.mediatek.iotcloud.view.McsRecyclerView;
import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;
import com.mediatek.iotcloud.view.channel.widget.gallery.GalleryAdapter;
import com.mediatek.iotcloud.view.widget.QueryHistoryDialog;
import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;
import com.mediatek.mcs.entity.DataPointsQuery;
import com.mediatek.mcs.entity.HistoryDataPointsEntity;
import com.mediatek.mcs.entity.api.DeviceInfoEntity;
import com.mediatek.mcs.net.McsJsonRequest;
import com.mediatek.mcs.net.RequestApi;
import com.mediatek.mcs.net.RequestManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class GalleryActivity extends BootstrapToolbarActivity {

    /**
     * Built in onCreate from the intent; every query that loadHistoricalData makes takes its
     * device and channel ids from it.
     */
    private McsDataChannel dataChannel;

    @Bind(R.id.m_toolbar) Toolbar m_toolbar;
    @Bind(R.id.carousel) Carousel carousel;
    @Bind(R.id.gallery) McsRecyclerView gallery;
    @Bind(R.id.play_panel) LinearLayout play_panel;
    @Bind(R.id.btn_play) Button btn_play;
    @Nullable @Bind(R.id.play_panel_label) TextView play_panel_label;

    /**
     * The last label built by loadHistoricalData, applied again after the layout is rebuilt on a
     * configuration change.
     */
    String dateRangeLabel = "";
    // The range chosen in the calendar dialog; rangeEnd stays 0 until one is chosen.
    long rangeStart, rangeEnd;
    /**
     * Holds the delayed hide that togglePanelVisibility posts, so that showing the panels again
     * can cancel it.
     */
    private final Handler panelHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataChannelEntity entity = new Gson().fromJson(this.getIntent().getStringExtra("channelEntity"), DataChannelEntity.class);
        DeviceInfoEntity deviceInfo = new Gson().fromJson(this.getIntent().getStringExtra("deviceInfo"), DeviceInfoEntity.class);
        this.dataChannel = new McsDataChannel(deviceInfo, entity);

        // The channel must exist before setupGallery runs, since setupGallery starts the first
        // query through loadHistoricalData.
        super.setContentView(R.layout.activity_gallery);
        setupGallery();
    }

    @Override
    protected void onPause() {

        if(this.carousel != null && this.carousel.isPlaying()) {
            carousel.stop();
        }

        super.onPause();
    }

    private void setupGallery() {

        // Setup Components
        carousel.setOnItemClickListener(index -> onToggleRequested(index));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gallery.setLayoutManager(layoutManager);
        gallery.setOnLoadMoreListener((page, totalItems) -> McsLog.d(page + ", " + totalItems));

        // The default range runs from midnight seven days before today up to now; e.g. opened on
        // the 10th at 15:00, it covers the 3rd at 00:00 to the 10th at 15:00.
        Calendar weekAgo = DateUtils.getStartOfToday();
        weekAgo.add(Calendar.DAY_OF_YEAR, -7);
        // A range chosen in the calendar dialog is kept when the layout is set up again.
        if (rangeEnd == 0) loadHistoricalData(weekAgo.getTimeInMillis(), Calendar.getInstance().getTimeInMillis());
        else loadHistoricalData(rangeStart, rangeEnd);
    }

    void onToggleRequested(Integer index) {
        togglePanelVisibility();
    }

    @OnClick(R.id.btn_play)
    void playSlideshow() {

        // When the carousel is playing, this stops it and switches the button to its stopped
        // label; otherwise it starts the carousel and switches the button to the label shown while
        // playing.
        if(this.carousel.isPlaying()) {
            this.carousel.stop();
            this.btn_play.setText(Html.fromHtml("&nbsp;" + "&#9654;"));
        }
        else {
            // Fades the panels out as the slideshow starts, when they are showing.
            togglePanelVisibility();
            this.carousel.play();
            this.btn_play.setText(Html.fromHtml("&#10074;&#10074;"));
        }
    }

    @OnClick({R.id.root_view, R.id.m_toolbar})
    void togglePanelVisibility()
    {
        // toShow is true when the toolbar is fully opaque, meaning the panels are showing and are
        // now to be hidden; partway through a fade, e.g. at alpha 0.4, it is false and the panels
        // are brought back.
        boolean toShow = m_toolbar.getAlpha() == 1;
        final int visibility = toShow ? View.GONE : View.VISIBLE;
        final float alpha = toShow ? 0F : 1F;
        final TextView indicator = carousel.getNumber_indicator();

        // Collapse all the panels after a delay if toggled off, else show immediately.
        if(toShow) {
            // The 300 ms delay matches the fade, so the views go GONE only once they reach alpha
            // 0.
            panelHandler.postDelayed(
                    () -> setPanelVisibility(visibility, indicator), 300);
        }
        else {
            // A fade-out still pending must not hide the panels shown now.
            panelHandler.removeCallbacksAndMessages(null);
            setPanelVisibility(visibility, indicator);
        }

        m_toolbar.animate().alpha(alpha).setDuration(300);
        gallery.animate().alpha(alpha).setDuration(300);
        play_panel.animate().alpha(alpha).setDuration(300);
        indicator.animate().alpha(alpha).setDuration(300);
    }

    void setPanelVisibility(int visibility, TextView indicator) {
        m_toolbar.setVisibility(visibility);
        gallery.setVisibility(visibility);
        play_panel.setVisibility(visibility);
        indicator.setVisibility(visibility);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // Setting the layout again replaces every view, so setupGallery wires up the new views and
        // reloads the stored range, or the last week when no range has been chosen.
        setContentView(R.layout.activity_gallery);

        setupGallery();
        carousel.updateIndicatorLayout(newConfig);
        setDateRangeLabel(this.dateRangeLabel);


        // In landscape the toolbar title is visible; in portrait it is invisible but still takes
        // up its space. Any other orientation value leaves it unchanged.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            m_toolbar.findViewById(R.id.toolbar_title).setVisibility(View.VISIBLE);
        else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            m_toolbar.findViewById(R.id.toolbar_title).setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_historical_data, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_calendar:
                // The callback stores the chosen range in rangeStart and rangeEnd before loading,
                // so a later configuration change reloads that same range.
                QueryHistoryDialog dialog = new QueryHistoryDialog(this,
                        (starting, ending) -> loadHistoricalData(rangeStart = starting, rangeEnd = ending));
                dialog.show();
        }

        return super.onOptionsItemSelected(item);
    }

    void loadHistoricalData(long starting, long ending) {

        DataPointsQuery query = new DataPointsQuery(dataChannel.getDeviceId(), dataChannel.getChannelId())
                .setStartEnd(starting, ending);

        requestHistoricalImages(query);

        // The label is set as soon as the request is sent, so it shows the requested range even if
        // the request then fails.
        String starting_label = DateUtils.getDateString(starting);
        String ending_label = DateUtils.getDateString(ending);
        dateRangeLabel = starting_label + " ~ " +  ending_label;
        setDateRangeLabel(dateRangeLabel);
    }

    void requestHistoricalImages(DataPointsQuery query) {

        carousel.getLoading().setVisibility(View.VISIBLE);
        McsJsonRequest request =
            new McsJsonRequest(
                RequestApi.getHistoricalUrl(query),
                response -> onHistoricalDataLoaded(query, response),
                error -> onHistoricalDataError(error)
            );

        RequestManager.sendInBackground(request);
    }

    void onHistoricalDataLoaded(DataPointsQuery query, JSONObject data) {

        HistoryDataPointsEntity entity = new Gson().fromJson(data.toString(), HistoryDataPointsEntity.class);
        // Only the first data channel in the response is used; an empty list throws
        // IndexOutOfBoundsException inside the response callback.
        HistoryDataPointsEntity.DataChannels channel = entity.getDataChannels().get(0);
        List<DataPointEntity> dataPoints = channel.getDataPoints();

        List<CarouselImageEntity> images = new ArrayList<>();
        for (DataPointEntity point : dataPoints) {

            String date_label = DateUtils.getDateString(point.getRecordedAt());
            // RequestApi builds each image URL from the query and the point's value, and the
            // recorded time becomes the caption.
            String image_url = RequestApi.getImageFileUrl(query, point.getValues().getValue());
            images.add(new CarouselImageEntity(image_url, date_label));
        }

        // The carousel receives the images in the reverse of the response order.
        Collections.reverse(images);
        carousel.applyImages(images, ImageView.ScaleType.FIT_CENTER);

        // The strip shares the carousel's image list, and a tapped thumbnail is handed to
        // carousel.setCurrentIndex.
        gallery.setAdapter(
                new GalleryAdapter(
                    this,
                    carousel.getImages(),
                    carousel::setCurrentIndex
                ));

        carousel.setNumberIndicatorVisible(true);
    }

    void onHistoricalDataError(Exception e) {

        // On failure the carousel shows its empty state.
        carousel.updateEmptyState();
    }

    void setDateRangeLabel(String label) {

        setToolbarTitle(label);

        // This view is optional and may be absent from the current layout
        if(play_panel_label != null)
            play_panel_label.setText(label);
    }
}
