/*
 * Shared singleton error callback for the dismiss-alert request: RequestUtils turns the network
 * exception into a message, which is shown as a toast.
 */
package com.mediatek.iotcloud.view.channel;

import com.mediatek.mcs.Utils.UIUtils;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.net.RequestUtils;

final class DismissErrorListener implements McsResponse.ErrorListener {

    private static final DismissErrorListener INSTANCE = new DismissErrorListener();

    private DismissErrorListener() {
    }

    public static McsResponse.ErrorListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onError(Exception e) {
        UIUtils.toast(RequestUtils.parseMcsNetworkError(e), false, true);
    }
}
