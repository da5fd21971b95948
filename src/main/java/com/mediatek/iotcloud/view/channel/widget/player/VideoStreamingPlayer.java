/*
 * Combines a video container with brightness and contrast sliders and rotate and flip buttons,
 * keeping all effect state in one PlayerPreferences. Moving a slider maps its value from -100..100
 * to a color offset or factor, rebuilds the image view's color filter and refreshes the label.
 * Releasing a slider saves the preferences and then tells the matching OnActionUpListener. The
 * rotate and flip handlers change the preferences, which save themselves, then apply the result as
 * view rotation or negative scale and report adjust codes 1, 2 or 3.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.widget.McsSlider;
import com.mediatek.iotcloud.view.channel.widget.OnActionUpListener;
import com.mediatek.mcs.McsLog;

/**
 * MCS video streaming viewer.
 */
public class VideoStreamingPlayer extends LinearLayout {
    @Bind(R.id.video_container)
    VideoStreamingContainer video_container;
    /**
     * Not bound by id: initView takes it from the container after binding, so it stays null until
     * then.
     */
    ImageView video_content;
    @Bind(R.id.brightness_slider)
    McsSlider brightness_slider;
    @Bind(R.id.contrast_slider)
    McsSlider contrast_slider;
    @Bind(R.id.tv_brightness_label)
    TextView tv_brightness_label;
    @Bind(R.id.tv_contrast_label)
    TextView tv_contrast_label;

    /**
     * Built with an empty config id, so saving does nothing until setVideoEffectConfigId supplies
     * one.
     */
    PlayerPreferences preferences = new PlayerPreferences("");

    private OnActionUpListener adjustActionUpListener;
    private OnActionUpListener contrastActionUpListener;
    private OnActionUpListener brightnessActionUpListener;

    public VideoStreamingPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoStreamingPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VideoStreamingContainer getVideo_container() {
        return video_container;
    }

    public McsSlider getBrightness_slider() {
        return brightness_slider;
    }

    public McsSlider getContrast_slider() {
        return contrast_slider;
    }

    public void setOnAdjustActionUpListener(OnActionUpListener adjustActionUpListener) {
        this.adjustActionUpListener = adjustActionUpListener;
    }

    public void setOnContrastActionUpListener(OnActionUpListener contrastActionUpListener) {
        this.contrastActionUpListener = contrastActionUpListener;
    }

    public void setOnBrightnessActionUpListener(OnActionUpListener brightnessActionUpListener) {
        this.brightnessActionUpListener = brightnessActionUpListener;
    }

    private void initView() {
        ButterKnife.bind(inflate(getContext(), R.layout.channel_widget_video_streaming, this));
        // Must follow the bind call, because video_container is null before it.
        video_content = video_container.getVideo_content();

        // Default listeners only log the values.
        adjustActionUpListener = value -> McsLog.d("Adjust changed: " + value);
        brightnessActionUpListener = value -> McsLog.d("Brightness changed: " + value);
        contrastActionUpListener = value -> McsLog.d("Contrast changed: " + value);

        // Register slider listeners.
        brightness_slider.setRange(-100, 100);
        brightness_slider.getOnValueChangedListener().onValueChanged(0);
        brightness_slider.setShowCurrentValue(false);
        brightness_slider.setShowMinMaxValue(false);
        brightness_slider.setOnValueChangedListener(BrightnessChangeForwarder.of(this));
        brightness_slider.setOnActionUpListener(BrightnessActionUpForwarder.of(this));
        contrast_slider.setRange(-100, 100);
        contrast_slider.setShowCurrentValue(false);
        contrast_slider.setShowMinMaxValue(false);
        contrast_slider.setOnValueChangedListener(ContrastChangeForwarder.of(this));
        contrast_slider.setOnActionUpListener(ContrastActionUpForwarder.of(this));
    }

    void onBrightnessChanged(int brightness) {
        // Applies the filter first, then formats the label resource with the raw slider value, not
        // the derived offset.
        applyBrightness(brightness);
        tv_brightness_label.setText(String.format(getResources()
                .getString(R.string.label_channel_video_streaming_brightness), brightness));
    }

    void onBrightnessActionUp(int brightness) {
        // savePref writes all five settings, not just brightness, before the listener gets the
        // final value.
        preferences.savePref();
        brightnessActionUpListener.onActionUp(brightness);
    }

    void onContrastChanged(int contrast) {
        applyContrast(contrast);
        tv_contrast_label.setText(String.format(getResources()
                .getString(R.string.label_channel_video_streaming_contrast), contrast));
    }

    void onContrastActionUp(int contrast) {
        preferences.savePref();
        contrastActionUpListener.onActionUp(contrast);
    }

    public void setStreamContent(Bitmap bitmap) {
        video_content.setImageBitmap(bitmap);
    }

    // Adjust codes: 1 rotate, 2 flip horizontal, 3 flip vertical.
    @OnClick(R.id.adjust_rotate)
    void rotate() {
        preferences.rotate();
        // Rotation is read back after rotate(), so the view shows 0, 90, 180 or 270 degrees.
        video_content.setRotation(preferences.getRotation());
        adjustActionUpListener.onActionUp(1);
    }

    @OnClick(R.id.flip_horizontal)
    void flipHorizontal() {
        preferences.flipHorizontal();
        // A scale of -1 mirrors the image across its vertical axis, and 1 restores it.
        video_content.setScaleX(preferences.isFlippedHorizontal() ? -1.0f : 1.0f);
        adjustActionUpListener.onActionUp(2);
    }

    @OnClick(R.id.flip_vertical)
    void flipVertical() {
        preferences.flipVertical();
        video_content.setScaleY(preferences.isFlippedVertical() ? -1.0f : 1.0f);
        adjustActionUpListener.onActionUp(3);
    }

    public void applyBrightness(int brightness) {
        // Only brightness changes, but getColorFilter also uses the stored contrast, so the two
        // effects stay combined.
        preferences.setBrightness(brightnessOffset(brightness));
        video_content.setColorFilter(preferences.getColorFilter());
    }

    public void applyContrast(int contrast) {
        preferences.setContrast(contrastFactor(contrast));
        video_content.setColorFilter(preferences.getColorFilter());
    }

    public float contrastFactor(float percentage) {
        // Maps -100..100 to 0..2: -100 gives 0, 0 gives 1 (unchanged) and 50 gives 1.5.
        return (percentage + 100) / 100;
    }

    public float brightnessOffset(float percentage) {
        // Maps -100..100 to a channel offset of -255..255; for example, 40 gives 102.
        return 2.55f * percentage;
    }

    public void setVideoEffectConfigId(String configId) {
        // Only the key prefix changes; the current values stay and are written under the new id on
        // the next save.
        preferences.setConfigId(configId);
    }
}
