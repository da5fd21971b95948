/*
 * Builds a controller widget for a gamepad channel and turns each press and release into a text
 * data point. onCreateViews reads the channel format first. A format missing either action gets a
 * standalone direction pad, and any other format gets a full gamepad. The listeners call
 * sendDPadValue or sendGamepadValue, and both go through buildValue, which joins the configured
 * key text with 1 for press or 0 for release.
 */
package com.mediatek.iotcloud.view.channel.control;

import com.mediatek.iotcloud.R;
import com.mediatek.iotcloud.view.channel.DataPointChannelView;
import com.mediatek.iotcloud.view.channel.widget.gamepad.McsDPad;
import com.mediatek.iotcloud.view.channel.widget.gamepad.McsGamepad;
import com.mediatek.mcs.domain.McsDataChannel;
import com.mediatek.mcs.entity.DataChannelEntity;
import com.mediatek.mcs.entity.DataPointEntity;

public class GamepadChannel extends DataPointChannelView {

    /**
     * Set in onCreateViews before either widget is wired, and read by every later send.
     */
    DataChannelEntity.Format format;

    public GamepadChannel(McsDataChannel channel) {
        super(channel);
    }

    @Override
    public void onCreateViews() {
        format = getMcsDataChannel().getDataChannelEntity().getFormat();
        // Both actions must be non-null for the full gamepad, which also keeps the isEmpty checks
        // in setupGamepad from seeing null.
        if (hasNoActions())
            setupDPadWithPeriod();
        else setupGamepadWithPeriod();
    }

    @Override
    public void onDataChanged() {

    }

    private boolean hasNoActions() {
        return format.getActionA() == null || format.getActionB() == null;
    }

    //gamepad
    private void setupGamepadWithPeriod() {
        fullWidth = true;
        inflateLayout(R.layout.layout_gamepad);
        setupGamepad();
    }

    private void setupGamepad() {
        McsGamepad gamepad = (McsGamepad) findChildView(R.id.gamepad);
        // An empty action disables its button.
        if (format.getActionA().isEmpty()) gamepad.getAction_pad().getAction_a().setEnabled(false);
        if (format.getActionB().isEmpty())
            gamepad.getAction_pad().getAction_b().setEnabled(false);

        gamepad.setShowCurrentValue(format.getShowCurrent());
        gamepad.setOnPressListener(GamepadListener.create(this));
    }

    void sendGamepadValue(boolean isPress, int viewId, int direction) {
        String value = buildValue(format, isPress, viewId, direction);
        submitDataPoint(new DataPointEntity.Values(value));
    }

    //direction
    private void setupDPadWithPeriod() {
        // The standalone pad is half width, unlike the full-width gamepad.
        fullWidth = false;
        inflateLayout(R.layout.layout_d_pad_alone);
        setupDPad();
    }

    private void setupDPad() {
        McsDPad dPad = (McsDPad) findChildView(R.id.d_pad_alone);
        dPad.setUsedAlone(true);
        dPad.setShowCurrentValue(format.getShowCurrent());
        dPad.setDPadListener(DPadListener.create(this));
    }

    void sendDPadValue(boolean isPress, int direction) {
        // Passes view id 1 so buildValue reads the direction fields.
        String value = buildValue(format, isPress, 1, direction);
        submitDataPoint(new DataPointEntity.Values(value));
    }

    // viewId: 1 for the direction pad, 2 for the action buttons
    private String buildValue(DataChannelEntity.Format format, boolean isPress, int viewId, int direction) {
        String actionValue;
        String divider = "|";
        // A null format yields an empty string, which the send methods still submit as the value.
        if (format == null) {
            return "";
        } else if (!isPress) {
            actionValue = "0";
        } else {
            actionValue = "1";
        }

        String what;
        switch (viewId) {
            case 1:
                what = getDirectionValue(format, direction);
                break;
            case 2:
                what = getActionValue(format, direction);
                break;
            default:
                what = "";
                break;
        }


        // Example: pressing up with an up value of U gives U|1, and releasing gives U|0. An
        // unknown view id or direction leaves the key part empty, giving |1.
        return what + divider + actionValue;
    }

    private String getDirectionValue(DataChannelEntity.Format format, int direction) {
        String result;
        // Directions run clockwise: 1 up, 2 right, 3 down, 4 left.
        switch (direction) {
            case 1:
                result = format.getUp();
                break;
            case 2:
                result = format.getRight();
                break;
            case 3:
                result = format.getDown();
                break;
            case 4:
                result = format.getLeft();
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    private String getActionValue(DataChannelEntity.Format format, int action) {
        String result;
        // Here the direction argument names the button: 1 is action A, 2 is action B.
        switch (action) {
            case 1:
                result = format.getActionA();
                break;
            case 2:
                result = format.getActionB();
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
}
