/*
 * Shows one video frame view, a play/pause button and a status caption, and switches between them
 * by the status kept in playStatus. setPlayStatus stores the status and sets clickability,
 * visibility and caption for the error, disconnected, connecting and paused states; playing
 * changes no views. Taps on the button toggle between playing and paused. Taps on the container
 * show or hide the button by fading its alpha, and a delayed HideControlsTask calls back into
 * hideControlsIfPlaying.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mediatek.iotcloud.R;

/**
 * Container of MCS video streaming player.
 */
public class VideoStreamingContainer extends RelativeLayout {
    @Bind(R.id.video_content)
    ImageView video_content;
    @Bind(R.id.btn_player)
    TextView btn_player;
    @Bind(R.id.status_caption)
    TextView status_caption;
    /**
     * Starts as DISCONNECTED, but the views keep their inflated state until setPlayStatus is first
     * called.
     */
    int playStatus = DISCONNECTED;

    public ImageView getVideo_content() {
        return video_content;
    }

    public TextView getBtn_player() {
        return btn_player;
    }

    public TextView getStatus_caption() {
        return status_caption;
    }

    public VideoStreamingContainer(Context context) {
        super(context);
        initView();
    }

    public VideoStreamingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoStreamingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public int getPlayStatus() {
        return playStatus;
    }

    private void initView() {
        // Inflates the layout into this view and binds its fields and click handlers; the fields
        // stay null until this runs.
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_video_streaming_container,
                this));
    }

    @OnClick(R.id.video_container)
    void onClickContainer() {
        // Only full opacity counts as shown, so a button still mid-fade is treated as hidden.
        boolean isControlsVisible = btn_player.getAlpha() == 1;
        switch (playStatus) {
            case PAUSED: {
                fadeControls(!isControlsVisible);
                break;
            }
            case PLAYING: {
                if (isControlsVisible) {
                    fadeControls(false);
                } else {
                    // Show the controls for a while, then hide them again if still playing.
                    fadeControls(true);
                    Handler handler = new Handler();
                    // The Handler uses the looper of the thread handling the click. After 2000 ms
                    // the task hides the button only if the status is still PLAYING, and each tap
                    // that shows the controls posts its own task.
                    handler.postDelayed(HideControlsTask.create(this), 2000);
                }
                break;
            }
            default: {
                // Do nothing
                break;
            }
        }
    }

    void hideControlsIfPlaying() {
        if (playStatus == PLAYING) {
            fadeControls(false);
        }
    }

    @OnClick(R.id.btn_player)
    void onClickPlayerPlay() {
        // PLAYING becomes PAUSED with the button faded in. Any other status becomes PLAYING with
        // the button faded out.
        if (playStatus == PLAYING) {
            setPlayStatus(PAUSED);
            fadeControls(true);
            // &#x25B6;
            btn_player.setText(Html.fromHtml("&nbsp;&#9654;"));
        } else {
            setPlayStatus(PLAYING);
            fadeControls(false);
            // &#x275A;&#x275A;
            btn_player.setText(Html.fromHtml("&#10074;&#10074;"));
        }
    }

    public void setPlayStatus(int status) {
        this.playStatus = status;
        // PLAYING falls through to default, so entering it only updates playStatus. PAUSED is the
        // case that reveals the video and button and hides the caption.
        switch (status) {
            case ERROR: {
                this.setClickable(false);
                video_content.setVisibility(GONE);
                btn_player.setVisibility(GONE);

                setCaptionImage(R.drawable.ic_warning);
                status_caption.setText(R.string.label_channel_streaming_status_network_error);
                break;
            }
            case DISCONNECTED: {
                // The view is not clickable here or in ERROR, so container taps are ignored, and
                // the button is gone.
                this.setClickable(false);
                video_content.setVisibility(GONE);
                btn_player.setVisibility(GONE);

                setCaptionImage(R.drawable.ic_videocam_off);
                status_caption.setText(R.string.label_channel_streaming_status_disconnected);
                break;
            }
            case CONNECTING: {
                // Leaves clickability and the visibility of the video and button as they were, and
                // only shows the caption.
                setCaptionImage(R.drawable.ic_wifi);
                status_caption.setText(R.string.label_channel_streaming_status_connecting);
                break;
            }
            case PAUSED: {
                this.setClickable(true);
                video_content.setVisibility(VISIBLE);
                btn_player.setVisibility(VISIBLE);

                status_caption.setVisibility(GONE);
                break;
            }
            default: {
                // Do nothing
            }
        }
    }

    private void setCaptionImage(int resId) {
        // Places the icon above the caption text and makes the caption visible again, since PAUSED
        // hides it.
        Drawable topDrawable = ContextCompat.getDrawable(getContext(), resId);
        status_caption.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        status_caption.setVisibility(VISIBLE);
    }

    /**
     * Animates the player button's transparency to 1 or 0.
     * @param isVisible Whether the player button becomes visible.
     */
    public void fadeControls(boolean isVisible) {
        ViewPropertyAnimator animator = btn_player.animate();
        float alpha = isVisible ? 1.0f : 0.0f;
        // Changes only alpha, over 300 ms; visibility is left as it is.
        animator.alpha(alpha).setDuration(300);
    }

    // The streaming is being connected.
    public static final int CONNECTING = 2;
    // The streaming is being played.
    public static final int PLAYING = 4;
    // The streaming is paused.
    public static final int PAUSED = 3;
    // The streaming is disconnected.
    public static final int DISCONNECTED = 1;
    // There is error occurred.
    public static final int ERROR = 0;
}
