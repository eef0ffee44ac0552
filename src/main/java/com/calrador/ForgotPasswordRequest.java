package com.calrador;

import java.util.HashMap;
import java.util.Map;

class ForgotPasswordRequest extends c.a.a.a.m {
    final ForgotPasswordClickListener owner;
    final String requestBody;

    ForgotPasswordRequest(ForgotPasswordClickListener listener, int method, String url, c.a.a.s.b_2<String> responseListener, c.a.a.s.a_2 errorListener, String requestBody) {
        super(method, url, responseListener, errorListener);
        this.owner = listener;
        this.requestBody = requestBody;
    }

    @Override protected Map<String, String> i() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("sRequest", requestBody);
        return hashMap;
    }


}
