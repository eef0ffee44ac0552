/*
 * Returns nothing here, while Volley's setTag returns the request so calls can be chained.
 */
package com.android.volley;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Stand-in for Volley's Request: method (0 GET, 1 POST), URL, body and retry policy. */
public abstract class Request<T> {
    final int method;
    final String url;
    final Response.ErrorListener errorListener;
    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);
    Object tag;
    volatile boolean cancelled;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Request<T> setRetryPolicy(DefaultRetryPolicy policy) {
        retryPolicy = policy;
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The body: the form fields of getParams(), URL-encoded. */
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected Map<String, String> getParams() {
        return null;
    }

    /** Hands the answer's text to the request's listener. */
    protected abstract void deliverResponse(String response);
}
