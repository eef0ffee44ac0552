/*
 * Text is always UTF-8 here; Volley decodes by the answer's charset.
 */
package com.android.volley.toolbox;

import com.android.volley.Request;
import com.android.volley.Response;

/** Stand-in for Volley's StringRequest: delivers the answer as text. */
public class StringRequest extends Request<String> {
    final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
