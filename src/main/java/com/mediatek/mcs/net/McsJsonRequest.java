/*
 * Convenience constructors over AuthedJsonRequest. The shorter constructors pass null headers and
 * an optional body. Those without an error listener use RequestErrorListener, which only logs.
 */
package com.mediatek.mcs.net;

import com.mediatek.mcs.McsLog;
import com.mediatek.mcs.domain.McsResponse;

import java.util.Map;

import org.json.JSONObject;

public class McsJsonRequest extends AuthedJsonRequest {

    public McsJsonRequest(int method, String url, Map<String, String> headers, String requestBody, McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        super(method, url, headers, requestBody, listener, errorListener);
    }

    public McsJsonRequest(String url, McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        // GET here is this class's Method.GET, which shadows the Request.Method type inherited
        // from Volley.
        this(Method.GET, url, listener, errorListener);
    }

    public McsJsonRequest(int method, String url, McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        this(method, url, null, null, listener, errorListener);
        // Logs after the request is built, so the URL-only constructors with two and three
        // arguments also log.
        McsLog.d("API_URL:" + url);
    }

    public McsJsonRequest(int method, String url, String requestBody,
                          McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        this(method, url, null, requestBody, listener, errorListener);
        McsLog.d("API_URL:" + url + " ,requestBody:" + requestBody);

    }

    public McsJsonRequest(String url, McsResponse.SuccessListener<JSONObject> listener) {
        this(Method.GET, url, listener, new RequestErrorListener());
    }

    public McsJsonRequest(int method, String url, String requestBody,
                          McsResponse.SuccessListener<JSONObject> listener) {
        // Calls the full constructor directly, so unlike the other body constructor it logs
        // nothing.
        this(method, url, null, requestBody, listener, new RequestErrorListener());
    }

    /**
     * These values match Volley's Request.Method codes, so they can go straight to the Volley
     * constructor.
     */
    public final class Method {
        public static final int GET = 0;
        public static final int POST = 1;
        public static final int PUT = 2;
        public static final int DELETE = 3;

        private Method() {
        }
    }

}
