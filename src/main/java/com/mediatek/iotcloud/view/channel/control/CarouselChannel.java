/*
 * Shows an image channel's latest data point as a full-width carousel with a history button. Each
 * data change rebuilds the carousel from one image URL and its recorded time. Each page selection
 * goes through the shared CarouselPageListener, which calls trackImageSlide to log an event.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.DebugLog;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.entity.CarouselImageEntity;
import com.mediatek.iotcloud.view.channel.ChannelView;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.gallery.Carousel;
import com.mediatek.mcs.Utils.DateUtils;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataPointsQuery;
import com.mediatek.mcs.net.RequestApi;

import java.util.ArrayList;
import java.util.List;

public class CarouselChannel extends DataPointChannelView {

    private Carousel carousel;

    public CarouselChannel(McsDataChannel channel, ChannelView.HistoryClickListener listener) {
        super(channel, listener);
    }

    @Override
    public void onCreateViews() {
        fullWidth = true;
        inflateLayout(R.layout.layout_image_display);
        showHistoryButton();
        setupCarousel();
    }

    private void setupCarousel() {
        carousel = (Carousel) findChildView(R.id.carousel);
        // One stateless listener instance is shared by every carousel.
        carousel.setOnPageChangeListener(CarouselPageListener.getInstance());
    }

    static void trackImageSlide(int position) {
        DebugLog.logDefault(R.string.category_channel, R.string.action_channel_slide_image);
    }

    @Override
    public void onDataChanged() {
        // The data point's value is the image file name, and the URL is built from it together
        // with this channel's device and channel ids.
        String imgFile = (getValuesInView().getValue());
        String imgUrl = RequestApi.getImageFileUrl(new DataPointsQuery(channel.getDeviceId(), channel.getChannelId()), imgFile);
        String recordedAt = DateUtils.getDateString(this.getDataPointInView().getRecordedAt());

        // A fresh one-item list replaces the carousel contents, so only the current data point's
        // image is shown.
        List<CarouselImageEntity> images = new ArrayList<>();
        images.add(new CarouselImageEntity(imgUrl, recordedAt));
        carousel.setImages(images);
    }
}
