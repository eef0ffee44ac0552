/*
 * A Volley string request whose POST body is form-encoded from a single parameter, sRequest, which
 * carries the prebuilt request text. The response and error listeners go straight to
 * StringRequest.
 */
package com.calrador;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ForgotPasswordRequest extends StringRequest {
    final ForgotPasswordClickListener owner;
    final String requestBody;

    ForgotPasswordRequest(ForgotPasswordClickListener listener, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, responseListener, errorListener);
        this.owner = listener;
        this.requestBody = requestBody;
    }

    /**
     * Volley calls this when building the body of a POST or PUT request. A new one-entry map is
     * returned on each call.
     */
    @Override protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sRequest", requestBody);
        return hashMap;
    }


}
