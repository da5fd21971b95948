package com.mediatek.mcs.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a local success response, shaped like the server's {"message": ...}.
 */
public class ResponseMessage {

    public static JSONObject create(String message) {
        JSONObject response = new JSONObject();
        try {
            response.put("message", message);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number.
        }
        return response;
    }
}
