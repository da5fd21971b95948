/*
 * Shows a swipeable set of images with a page counter, a loading spinner and an empty view, and
 * can flip pages on a timer. applyImages builds a CarouselAdapter over the image list and connects
 * page selection to the counter and the page listener; updateEmptyState then hides the spinner and
 * shows either the pager or the empty view. play posts an AutoPlayTask on the Handler made in the
 * constructor. The task's run calls advance, which moves one page and posts the same task again
 * until stop removes it, or until the last page is reached with looping off. The constructor
 * inflates and binds the views before any other call can use them.
 */
package com.mediatek.iotcloud.view.channel.widget.gallery;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.entity.CarouselImageEntity;
import com.mediatek.iotcloud.presenter.list.callback.ItemActionListener;
import com.mediatek.iotcloud.util.AppHelper;
import com.mediatek.mcs.McsLog;

import java.util.ArrayList;
import java.util.List;

public class Carousel extends RelativeLayout {

    @Bind(R.id.view_pager)
    HackyViewPager view_pager;

    @Bind(R.id.number_indicator)
    TextView number_indicator;

    @Bind(R.id.pb_loading)
    ProgressBar loading;

    @Bind(R.id.carousel_empty)
    LinearLayout empty_view;
    /**
     * Every constructor sets this to the logging default, and the pager callback calls it with no
     * null check on each page selection.
     */
    private OnPageChangeListener pageChangeListener;

    public HackyViewPager getView_pager() {
        return view_pager;
    }

    public TextView getNumber_indicator() {
        return number_indicator;
    }

    public ProgressBar getLoading() {
        return loading;
    }

    /**
     * Each adapter takes this listener when applyImages builds it, so a listener set later reaches
     * only adapters built by a later applyImages call.
     */
    private ItemActionListener<Integer> itemClickListener;
    private Handler mHandler;
    /**
     * True from play until stop; when advance stops at the last page it clears this flag too.
     */
    private boolean playing;
    /**
     * When true, advance wraps from the last page to page 0; when false it stops the timer at the
     * last page.
     */
    private boolean loopPlaying;
    /**
     * The one pending timer task; play replaces it, and stop and play both remove it from the
     * handler first.
     */
    private Runnable autoPlayTask;
    private CarouselAdapter adapter;
    /**
     * Starts empty so updateNumberIndicator and advance have a list before applyImages runs;
     * applyImages then swaps in the caller's list, which the adapter also reads.
     */
    private List<CarouselImageEntity> images = new ArrayList<>();

    /**
     * Callback invoked when a page of the carousel is selected.
     */
    public interface OnPageChangeListener {

        /**
         * Called when a page is selected.
         *
         * @param page position index of the selected page
         */
        void onPageSelected(int page);
    }

    public Carousel(Context context) {
        super(context);
        this.pageChangeListener = PageChangeLogger.getInstance();
        this.itemClickListener = ItemClickLogger.getInstance();
        this.mHandler = new Handler();
        this.playing = false;
        this.loopPlaying = true;
        bindViews();
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pageChangeListener = PageChangeLogger.getInstance();
        this.itemClickListener = ItemClickLogger.getInstance();
        this.mHandler = new Handler();
        this.playing = false;
        this.loopPlaying = true;
        bindViews();
    }

    public Carousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pageChangeListener = PageChangeLogger.getInstance();
        this.itemClickListener = ItemClickLogger.getInstance();
        this.mHandler = new Handler();
        this.playing = false;
        this.loopPlaying = true;
        bindViews();
    }

    public List<CarouselImageEntity> getImages() {
        return images;
    }

    public CarouselAdapter getAdapter() {
        return adapter;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public ItemActionListener<Integer> getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(ItemActionListener<Integer> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLoopPlaying(boolean loopPlaying) {
        this.loopPlaying = loopPlaying;
    }

    /**
     * Until this has inflated the layout and bound the four fields, every method that touches
     * view_pager, loading, number_indicator or empty_view has nothing to work on.
     */
    void bindViews() {
        View view = inflate(getContext(), R.layout.channel_widget_carousel, this);
        ButterKnife.bind(view);
    }

    public int getCurrentIndex() {
        return view_pager.getCurrentItem();
    }

    public void setCurrentIndex(int currentIndex) {
        view_pager.setCurrentItem(currentIndex);
    }

    public void setImages(List<CarouselImageEntity> images) {
        applyImages(images, ImageView.ScaleType.CENTER_CROP);
    }

    public void applyImages(List<CarouselImageEntity> images, ImageView.ScaleType scaleType) {
        // With no bound pager, it logs and returns, so images, adapter and the views all stay as
        // they were.
        if (view_pager == null) {
            McsLog.e("view_pager == null");
            return;
        }
        this.images = images;
        adapter = new CarouselAdapter(getContext(), this.images,
                itemClickListener, scaleType);
        view_pager.setAdapter(adapter);
        // onPageSelected refreshes the counter text first, then forwards the selected position to
        // pageChangeListener.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                updateNumberIndicator(position);
                pageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });
        // Jumps back to the first page and sets the counter for page 0 directly rather than
        // waiting for a selection callback.
        view_pager.setCurrentItem(0);
        updateNumberIndicator(0);
        updateEmptyState();
    }

    public void updateEmptyState() {
        loading.setVisibility(View.GONE);
        // Empty means there is no adapter or it has zero items; for example, applyImages with an
        // empty list hides the pager and shows the empty view. The spinner is hidden in both
        // cases.
        boolean isEmpty = (view_pager.getAdapter() == null)
                || (view_pager.getAdapter().getCount() == 0);
        if (isEmpty) {
            view_pager.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            view_pager.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }
    }

    public void setNumberIndicatorVisible(boolean visible) {
        number_indicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The counter is 1-based: position 2 in a 5-image list fills the string resource with 3 and 5.
     */
    void updateNumberIndicator(int position) {
        String text = String.format(getResources().getString(
                        R.string.label_channel_carousel_number_indicator),
                (position + 1),
                images.size());
        number_indicator.setText(text);
    }

    public void play() {
        // Default delay of 3000 ms between page flips.
        play(3000);
    }

    public void play(int duration) {
        this.playing = true;
        // Removing the old task first keeps a single timer chain, so calling play twice does not
        // double the flip rate.
        mHandler.removeCallbacks(autoPlayTask);
        this.autoPlayTask = AutoPlayTask.create(this, duration);
        mHandler.postDelayed(autoPlayTask, duration);
    }


    /**
     * Runs on each timer tick. With 4 images maxIndex is 3. From page 1 it moves to 2. From page 3
     * it wraps to 0 when looping, or calls stop without moving when not. Each move posts the same
     * autoPlayTask again after duration ms.
     */
    void advance(int duration) {
        int maxIndex = images.size() - 1;
        int currentIndex = view_pager.getCurrentItem();
        boolean atLastPage = currentIndex == maxIndex;
        if (!loopPlaying && atLastPage) {
            stop();
        } else {
            int nextIndex = atLastPage ? 0 : (currentIndex + 1);
            view_pager.setCurrentItem(nextIndex);
            mHandler.postDelayed(autoPlayTask, duration);
        }
    }

    public void stop() {
        this.playing = false;
        mHandler.removeCallbacks(autoPlayTask);
    }

    /**
     * Pins the counter to the top right, 48dp in from the right edge, with a 12dp top margin in
     * portrait or any other orientation and 8dp in landscape.
     */
    public void updateIndicatorLayout(Configuration configuration) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int indicatorMargin = AppHelper.dpToPixels(12);
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            indicatorMargin = AppHelper.dpToPixels(8);
        }
        lp.setMargins(0, indicatorMargin, AppHelper.dpToPixels(48), 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        number_indicator.setLayoutParams(lp);
    }

    /**
     * Claims every touch by returning true. Between ACTION_DOWN and ACTION_UP it asks the parent
     * not to intercept, so a scrolling parent does not take over the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // disallow the touches to intercept in parent
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:
                // allow the touches to intercept in parent
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }
}
