/*
 * Shared singleton success callback for the dismiss-alert request; it ignores the response body
 * and toasts the localized dismiss-success string from the application context.
 */
package com.mediatek.iotcloud.view.channel;

import com.mediatek.iotcloud.R;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;

final class DismissSuccessListener implements McsResponse.SuccessListener {

    private static final DismissSuccessListener INSTANCE = new DismissSuccessListener();

    private DismissSuccessListener() {
    }

    public static McsResponse.SuccessListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSuccess(Object response) {
        UIUtils.toast(Mcs.getApplicationContext()
                .getString(R.string.alert_dismiss_success), false, false);
    }
}
