/*
 * Builds HTTP headers for authenticated calls and turns request failures into McsNetworkException
 * with a readable message. Bearer headers take the token either from the McsSession or from the
 * caller. parseVolleyError sorts a failure by its Volley subclass. For server, auth, network and
 * parse errors it asks parseApiError to read the server's JSON error body, and
 * parseMcsNetworkError just returns that exception's message.
 */
package com.mediatek.mcs.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mediatek.mcs.Mcs;
import com.mediatek.mcs.R;
import com.mediatek.mcs.domain.McsSession;
import com.mediatek.mcs.entity.api.ApiError;
import com.mediatek.mcs.exception.McsNetworkException;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

    /**
     * Adds to the caller's map in place and returns it, or uses a new map when given null;
     * existing Content-Type or Authorization entries are overwritten. The token is read from the
     * session on each call, so a refreshed token is used by the next request.
     */
    public static Map<String, String> putAuthHeader(Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        map.put("Content-Type", "application/json");
        map.put("Authorization", "Bearer " + McsSession.getInstance().getAccessToken());
        return map;
    }

    public static Map<String, String> getSignOutHeader(String accessToken) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "Bearer " + accessToken);
        return header;
    }

    /**
     * The cast means a Throwable that is not an Exception, such as an Error, throws
     * ClassCastException here.
     */
    public static String parseMcsNetworkError(Throwable error) {
        return parseVolleyError((Exception)error).getMessage();
    }

    public static McsNetworkException parseVolleyError(Exception error) {
        McsNetworkException resultError;
        if (!(error instanceof VolleyError)) {
            resultError  = new McsNetworkException("The error is not a network request", error);
        } else {
            // In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested
            // before the branch below or it would be sent to parseApiError.
            if (error instanceof NoConnectionError) {
                String errorMessage = String.format(Mcs.getApplicationContext().getString(
                    R.string.error_network_no_connection), error.getMessage());
                resultError = new McsNetworkException(errorMessage, error);
            } else if (error instanceof TimeoutError) {
                resultError = new McsNetworkException(R.string.error_network, error);
            } else if (error instanceof ServerError || error instanceof AuthFailureError ||
                error instanceof NetworkError || error instanceof ParseError) {
                resultError = new McsNetworkException(parseApiError((VolleyError) error), error);
            } else {
                resultError = new McsNetworkException(error.toString(), error);
            }
        }
        return resultError;
    }

    public static String parseApiError(VolleyError e) {
        String errorMessage;
        try {
            // A missing networkResponse, a body that is not JSON or a null parse result all throw
            // and fall to the catch below. If ApiError gives an empty message, e.toString() is
            // used instead; a null message is returned as is.
            String data = new String(e.networkResponse.data, "utf-8");
            Gson gson = new Gson();
            ApiError error = gson.fromJson(data, ApiError.class);
            errorMessage = error.getMessage();
            if ("".equals(errorMessage)) {
                errorMessage = e.toString();
            }
        } catch (Exception json) {
            errorMessage = e.toString() + ": " + e.getMessage();
        }

        return errorMessage;
    }
}
