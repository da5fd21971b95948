/*
 * Default error listener: it only logs the error parsed by RequestUtils.parseVolleyError and shows
 * nothing to the user.
 */
package com.mediatek.mcs.net;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;

public class RequestErrorListener implements McsResponse.ErrorListener {

    @Override
    public void onError(Exception error) {
        McsLog.e(RequestUtils.parseVolleyError(error));
    }
}
