/*
 * Receives the slider's value, offset included, when a touch is released.
 */
package com.mediatek.iotcloud.view.channel.widget;

public interface OnActionUpListener {
    void onActionUp(int value);
}
