package com.norvalia;

/** Posts the detail screen's requestXml, the SOAP call of UB_GetFieldList. */
class ServiceFieldRequest extends com.android.volley.toolbox.StringRequest {
    final OSerDynamicDetail activity;

    ServiceFieldRequest(OSerDynamicDetail activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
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
