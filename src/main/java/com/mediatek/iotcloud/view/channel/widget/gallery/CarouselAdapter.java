/*
 * Supplies ViewPager pages for a list of images. Each page is inflated, given the image Glide
 * loads from the entity's URL plus its caption, and added to the container; destroyItem removes it
 * again. A tap on the image or a click on the caption reports the page's position to the item
 * listener. The list is read live, so its size at each getCount call sets the page count.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.entity.CarouselImageEntity;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class CarouselAdapter extends PagerAdapter {

    @Bind(R.id.image_content)
    PhotoView image_content;

    @Bind(R.id.image_caption)
    TextView image_caption;

    private Context mContext;

    private List<CarouselImageEntity> images;

    private ItemActionListener<Integer> itemClickListener;

    private ImageView.ScaleType mScaleType;

    public CarouselAdapter(Context context, List<CarouselImageEntity> images,
                           ItemActionListener<Integer> listener, ImageView.ScaleType scaleType) {
        this.images = images;
        this.mContext = context;
        this.itemClickListener = listener;
        this.mScaleType = scaleType;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // inflate the view
        ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.item_carousel_image, container, false);
        // Binding to this adapter overwrites image_content and image_caption with the new page's
        // views, so they are only valid during this call. Each listener below carries its own
        // position instead of reading these fields later.
        ButterKnife.bind(this, view);
        // get the image entity
        CarouselImageEntity image = images.get(position);
        // set the image
        image_content.setScaleType(mScaleType);
        Glide.with(mContext).load(image.getUrl()).into(image_content);
        // set the image caption
        image_caption.setText(image.getCaption());
        image_content.setOnViewTapListener(ImageTapListener.create(this, position));
        image_caption.setOnClickListener(CarouselClickListener.create(this, position));
        // add to the container
        container.addView(view);
        // The page view itself serves as the key object, which isViewFromObject matches by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // remove from the container
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Image taps and caption clicks report the same position; the view and the tap coordinates are
     * ignored.
     */
    void onViewTap(int position, View v, float rawX, float rawY) {
        itemClickListener.onItemClick(position);
    }

    void onCaptionClick(int position, View v) {
        itemClickListener.onItemClick(position);
    }
}
