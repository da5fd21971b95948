package com.mediatek.iotcloud.view.channel.widget.gamepad;

/**
 * The {@link McsDPad.DPadListener} used to wrap up a custom
 * {@link McsDPad.DPadListener} and pass its events through the pad.
 */
final class DPadListenerWrapper implements McsDPad.DPadListener {
    private final McsDPad pad;
    /**
     * The custom listener, passed back on each event rather than called directly here.
     */
    private final McsDPad.DPadListener listener;

    private DPadListenerWrapper(McsDPad pad, McsDPad.DPadListener listener) {
        this.pad = pad;
        this.listener = listener;
    }

    public static McsDPad.DPadListener create(McsDPad pad, McsDPad.DPadListener listener) {
        return new DPadListenerWrapper(pad, listener);
    }

    @Override
    public void onDirectionPress(boolean isPressed, int directionId) {
        // Routes the event through the pad, which gets the wrapped listener and decides how to
        // notify it.
        pad.notifyDirection(listener, isPressed, directionId);
    }
}
