/*
 * Part of the stand-in for Glide 3's volley integration (not served): the DataFetcher that GETs a
 * GlideUrl, with its headers, through a Volley RequestQueue and waits for the bytes on Glide's
 * loading thread (Volley delivers the answer on the main thread, so never call loadData there).
 */
package com.bumptech.glide.integration.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * loadData converts Glide's priority to Volley's, queues one GET that carries the GlideUrl's
 * headers, and keeps it in the volatile request field so that cancel, called from another thread,
 * can reach it. It then blocks on the RequestFuture and wraps the returned body in a
 * ByteArrayInputStream. getId uses the GlideUrl's cache key.
 */
public class VolleyStreamFetcher implements DataFetcher<InputStream> {
    private final RequestQueue requestQueue;
    private final GlideUrl url;
    private volatile BytesRequest request;

    public VolleyStreamFetcher(RequestQueue requestQueue, GlideUrl url) {
        this.requestQueue = requestQueue;
        this.url = url;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        RequestFuture<byte[]> future = RequestFuture.newFuture();
        request = new BytesRequest(url.toStringUrl(), url.getHeaders(), toVolleyPriority(priority), future);
        future.setRequest(request);
        requestQueue.add(request);
        try {
            return new ByteArrayInputStream(future.get());
        } catch (ExecutionException e) {
            // The cause is the VolleyError that Glide reports as the load failure.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getId() {
        return url.getCacheKey();
    }

    @Override
    public void cancel() {
        BytesRequest current = request;
        if (current != null) {
            current.cancel();
        }
    }

    private static Request.Priority toVolleyPriority(Priority priority) {
        switch (priority) {
            case IMMEDIATE:
                return Request.Priority.IMMEDIATE;
            case HIGH:
                return Request.Priority.HIGH;
            case NORMAL:
                return Request.Priority.NORMAL;
            default:
                return Request.Priority.LOW;
        }
    }

    private static class BytesRequest extends Request<byte[]> {
        private final Map<String, String> headers;
        private final Request.Priority priority;
        private final RequestFuture<byte[]> future;

        BytesRequest(String url, Map<String, String> headers, Request.Priority priority, RequestFuture<byte[]> future) {
            super(Method.GET, url, future);
            this.headers = headers;
            this.priority = priority;
            this.future = future;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        @Override
        public Request.Priority getPriority() {
            return priority;
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

        @Override
        protected void deliverResponse(byte[] response) {
            future.onResponse(response);
        }
    }
}
