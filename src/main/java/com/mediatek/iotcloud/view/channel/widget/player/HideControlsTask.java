package com.mediatek.iotcloud.view.channel.widget.player;

/**
 * A {@link Runnable} used to hide controls. It checks the playStatus before hiding.
 */
final class HideControlsTask implements Runnable {
    private final VideoStreamingContainer container;

    private HideControlsTask(VideoStreamingContainer container) {
        this.container = container;
    }

    public static Runnable create(VideoStreamingContainer container) {
        return new HideControlsTask(container);
    }

    @Override
    public void run() {
        // Rechecks the status when the task runs, so a pause during the delay leaves the controls
        // shown.
        container.hideControlsIfPlaying();
    }
}
