package com.norvalia;

/**
 * Posts the activity's current requestXml as read at send time, encoded with the platform default
 * charset.
 */
class FieldValueRequest extends c.a.a.a.m {
    final FieldValueFetcher owner;

    FieldValueRequest(FieldValueFetcher param, int method, String responseString, c.a.a.s.b_2<String> bs, c.a.a.s.a_2 aS) {
        super(method, responseString, bs, aS);
        owner = param;
    }

    @Override
    public byte[] b() {
        return owner.parent.activity.requestXml.getBytes();
    }

    @Override
    public String c() {
        // The body is SOAP 1.2, so this type must match.
        return "application/soap+xml";
    }

}
