package com.norvalia;

/** Posts the detail screen's requestXml, the SOAP call of UB_GetFieldList. */
class ServiceFieldRequest extends c.a.a.a.m {
    final OSerDynamicDetail activity;

    ServiceFieldRequest(OSerDynamicDetail activity, int method, String url, c.a.a.s.b_2<String> listener, c.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public byte[] b() {
        return activity.requestXml.getBytes();
    }

    @Override
    public String c() {
        return "application/soap+xml";
    }
}
