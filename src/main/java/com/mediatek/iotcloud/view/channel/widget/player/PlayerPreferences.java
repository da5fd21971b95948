/*
 * Holds one player's video effect settings (brightness offset, contrast factor, rotation and two
 * flip flags) and stores them in the shared pref store under the config id plus a short suffix,
 * such as "abc_B" for id "abc". The constructor loads saved values at once. rotate and the two
 * flips save after each change, while the brightness and contrast setters only change memory until
 * savePref is called. getColorFilter turns the current brightness and contrast into a
 * ColorMatrixColorFilter for an image view.
 */
package com.mediatek.iotcloud.view.channel.widget.player;

import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.pref.McsPreferences;

/**
 * Helper class to save video effect settings of a player.
 */
public class PlayerPreferences implements McsPreferences {
    /**
     * Prefix of every stored key. loadPref and savePref read it on each call, so changing it
     * redirects later reads and writes.
     */
    private String configId = "";

    // Options to apply color filter.
    private float brightness = 0;
    /**
     * A brightness of 0 and a contrast of 1 give an identity color filter.
     */
    private float contrast = 1.0f;

    // Affine options to be applied on views.
    private int rotation = 0;
    private boolean flippedHorizontal = false;
    private boolean flippedVertical = false;

    public PlayerPreferences(String configId) {
        this.configId = configId;
        loadPref();
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean isFlippedHorizontal() {
        return flippedHorizontal;
    }

    public boolean isFlippedVertical() {
        return flippedVertical;
    }

    public void loadPref() {
        // Missing keys fall back to the same defaults that clearPref restores.
        brightness = pref.getFloat(configId + PROPERTY_BRIGHTNESS, 0.0f);
        contrast = pref.getFloat(configId + PROPERTY_CONTRAST, 1.0f);
        rotation = pref.getInt(configId + PROPERTY_ROTATION, 0);
        flippedHorizontal = pref.getBoolean(configId + PROPERTY_FLIP_HORIZONTAL, false);
        flippedVertical = pref.getBoolean(configId + PROPERTY_FLIP_VERTICAL, false);
    }

    public void rotate() {
        // Steps through 0, 90, 180, 270 and back: from 270 the add gives 360, which wraps to 0.
        rotation += 90;
        rotation = rotation == 360 ? 0 : rotation;
        savePref();
    }

    public void flipHorizontal() {
        flippedHorizontal = !flippedHorizontal;
        savePref();
    }

    public void flipVertical() {
        flippedVertical = !flippedVertical;
        savePref();
    }

    public ColorMatrixColorFilter getColorFilter() {
        return buildColorFilter(brightness, contrast);
    }

    public ColorMatrixColorFilter buildColorFilter(float brightness, float contrast) {
        McsLog.d(brightness + ", " + contrast);
        // Row-major 4x5 color matrix: red, green and blue each become contrast times the channel
        // plus brightness, and alpha is kept. With contrast 1.5 and brightness 51, a red of 100
        // becomes 201, and results past 255 are clamped by the platform.
        float[] brightnessMatrix = new float[] {
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0};
        ColorMatrix colorMatrix = new ColorMatrix(brightnessMatrix);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public void clearPref() {
        brightness = 0.0f;
        contrast = 1.0f;
        rotation = 0;
        flippedHorizontal = false;
        flippedVertical = false;
        savePref();
    }

    @Override
    public void savePref() {
        // Writes nothing while the config id is the empty string, so nothing is stored until an id
        // is set.
        if (!"".equals(configId)) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putFloat(configId + PROPERTY_BRIGHTNESS, brightness);
            editor.putFloat(configId + PROPERTY_CONTRAST, contrast);

            editor.putInt(configId + PROPERTY_ROTATION, rotation);
            editor.putBoolean(configId + PROPERTY_FLIP_HORIZONTAL, flippedHorizontal);
            editor.putBoolean(configId + PROPERTY_FLIP_VERTICAL, flippedVertical);
            // commit writes all five keys in one batch, synchronously on the calling thread.
            editor.commit();
        }
    }

    private static final String PROPERTY_BRIGHTNESS = "_B";
    private static final String PROPERTY_CONTRAST = "_C";
    private static final String PROPERTY_ROTATION = "_R";
    private static final String PROPERTY_FLIP_HORIZONTAL = "_H";
    private static final String PROPERTY_FLIP_VERTICAL = "_V";
}
