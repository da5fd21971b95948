/*
 * Routes touch events from one action-pad button to the McsActionPad that owns it, tagged with the
 * button's index fixed at creation. onTouch returns the result of pad.onActionTouch, which tells
 * Android whether the event was consumed.
 */
package com.mediatek.iotcloud.view.channel.widget.gamepad;

import android.view.MotionEvent;
import android.view.View;

/**
 * The {@link android.view.View.OnTouchListener} of an action pad button.
 */
final class PadTouchListener implements View.OnTouchListener {
    private final McsActionPad pad;
    private final int index;

    private PadTouchListener(McsActionPad pad, int index) {
        this.pad = pad;
        this.index = index;
    }

    public static View.OnTouchListener create(McsActionPad pad, int index) {
        return new PadTouchListener(pad, index);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return pad.onActionTouch(index, v, event);
    }
}
