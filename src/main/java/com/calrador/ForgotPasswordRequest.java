package com.calrador;

import java.util.HashMap;
import java.util.Map;

class ForgotPasswordRequest extends com.android.volley.toolbox.StringRequest {
    final ForgotPasswordClickListener owner;
    final String requestBody;

    ForgotPasswordRequest(ForgotPasswordClickListener listener, int method, String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener, String requestBody) {
        super(method, url, responseListener, errorListener);
        this.owner = listener;
        this.requestBody = requestBody;
    }

    @Override protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sRequest", requestBody);
        return hashMap;
    }


}
