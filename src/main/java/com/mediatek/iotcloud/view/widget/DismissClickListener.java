/*
 * Adapts a dialog button click to AlertDismissDialog, passing the dialog and button index to its
 * package-private onPositiveClick; create is the only way to build one because the constructor is
 * private.
 */
package com.mediatek.iotcloud.view.widget;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private final AlertDismissDialog fragment;

    private DismissClickListener(AlertDismissDialog fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(AlertDismissDialog fragment) {
        return new DismissClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.onPositiveClick(dialogInterface, which);
    }
}
