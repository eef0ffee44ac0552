package com.norvalia;

/**
 * Posts the activity's current requestXml as read at send time, encoded with the platform default
 * charset.
 */
class DynamicDetailRequest extends c.a.a.a.m {
    final ServiceFieldResponseListener owner;

    DynamicDetailRequest(ServiceFieldResponseListener param, int i, String responseString, c.a.a.s.b_2<String> bs, c.a.a.s.a_2 aS) {
        super(i, responseString, bs, aS);
        owner = param;
    }

    @Override
    public byte[] b() {
        return owner.activity.requestXml.getBytes();
    }

    @Override
    public String c() {
        // The body is SOAP 1.2, so this type must match.
        return "application/soap+xml";
    }

}
