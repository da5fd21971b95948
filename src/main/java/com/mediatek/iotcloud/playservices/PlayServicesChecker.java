/*
 * Reports whether Google Play services can be used, and shows the library's error dialog for some
 * failing statuses.
 */
package com.mediatek.iotcloud.playservices;

import android.app.Activity;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {

    public static int playServicesRequestCode = 1001;

    public static boolean checkPlayServices(Activity activity) {
        boolean isSupported = false;
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Only status 0 returns true; any status not listed returns false without a dialog.
        switch (status) {
            case 0:
                isSupported = true;
                break;

            // statuses for which an error dialog is shown to the user
            case 1:
            case 2:
            case 3:
            case 9:
                // The request code lets the calling activity match the dialog's result in
                // onActivityResult.
                GoogleApiAvailability.getInstance().getErrorDialog(activity, status, playServicesRequestCode).show();
                break;
        }
        return isSupported;
    }
}
