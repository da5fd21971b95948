/*
 * A Volley request that posts form-encoded sign-in parameters and delivers the reply as a
 * JSONObject. Its static helpers build the parameter map either from the session's current user
 * (email, password and a fixed secret_key) or from a token alone. Volley calls getParams and
 * getHeaders when sending and parses the body in parseNetworkResponse on a worker thread.
 * deliverResponse then hands the result to the McsResponse listener, and errors go through the
 * listener wrapped by McsRequestHelper.
 */
package com.mediatek.mcs.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mediatek.mcs.domain.McsResponse;
import com.mediatek.mcs.domain.McsSession;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRequest extends Request<JSONObject> {

    private McsResponse.SuccessListener<JSONObject> listener;
    private Map<String, String> params;

    public SignInRequest(int method, String url, Map<String, String> params,
        McsResponse.SuccessListener<JSONObject> listener) {
        // With no error listener given, a new RequestErrorListener handles failures.
        this(method, url, params, listener, new RequestErrorListener());
    }

    public SignInRequest(int method, String url, Map<String, String> params,
        McsResponse.SuccessListener<JSONObject> listener, McsResponse.ErrorListener errorListener) {
        super(method, url, McsRequestHelper.transformErrorListener(errorListener));
        this.params = params;
        this.listener = listener;
    }

    public static Map<String, String> getSignInParams() {
        Map<String, String> signInParams = new HashMap<String, String>();
        // If getCurrentUser returns null, this throws NullPointerException before any request is
        // built.
        signInParams.put("email", McsSession.getInstance().getCurrentUser().getEmail());
        signInParams.put("password", McsSession.getInstance().getCurrentUser().getPassword());
        signInParams.put("secret_key", "Zm9vU2VjcmV0");
        return signInParams;
    }

    public static Map<String, String> getSignInParams(String accessToken) {
        Map<String, String> signInParams = new HashMap<String, String>();
        signInParams.put("token", accessToken);
        return signInParams;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<String, String>();
        // This is the only header sent; sign-in carries no Authorization header, unlike
        // RequestUtils.putAuthHeader.
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response's Content-Type header, and Volley's parseCharset
            // falls back to ISO-8859-1 when none is given. Both failure kinds become ParseError,
            // which RequestUtils.parseVolleyError routes to parseApiError.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(
                response.headers));
            return Response.success(new JSONObject(jsonString),
                HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onSuccess(response);
    }
}
