/*
 * Wraps a QueryHistoryDialog in a Runnable whose run dismisses it, so the dismissal can be handed
 * to code that takes a Runnable.
 */
package com.mediatek.iotcloud.view.widget;

final class DismissHistoryRunnable implements Runnable {

    private final QueryHistoryDialog dialog;

    private DismissHistoryRunnable(QueryHistoryDialog fragment) {
        this.dialog = fragment;
    }

    public static Runnable create(QueryHistoryDialog fragment) {
        return new DismissHistoryRunnable(fragment);
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
