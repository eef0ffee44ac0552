/*
 * Reads activity.requestXml only when Volley builds the body, not when the request is made. The
 * activity must therefore set requestXml before queuing, and whatever value it holds at that
 * moment is the one sent.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Posts the detail screen's requestXml, the SOAP call of UB_GetFieldList. */
class ServiceFieldRequest extends StringRequest {
    final OSerDynamicDetail activity;

    ServiceFieldRequest(OSerDynamicDetail activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public byte[] getBody() {
        return activity.requestXml.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }
}
