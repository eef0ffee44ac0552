/*
 * Detail request that posts the owning activity's requestXml as an application/soap+xml body; the
 * field is read when Volley asks for the body, so whatever XML it holds at dispatch is what is
 * sent.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DynamicDetailRequest extends StringRequest {
    final ServiceFieldResponseListener owner;

    DynamicDetailRequest(ServiceFieldResponseListener owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public byte[] getBody() {
        return owner.activity.requestXml.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }

}
