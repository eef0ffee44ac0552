package com.norvalia;

/**
 * Posts the activity's current requestXml as read at send time, encoded with the platform default
 * charset.
 */
class FieldValueRequest extends com.android.volley.toolbox.StringRequest {
    final FieldValueFetcher owner;

    FieldValueRequest(FieldValueFetcher owner, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.owner = owner;
    }

    @Override
    public byte[] getBody() {
        return owner.parent.activity.requestXml.getBytes();
    }

    @Override
    public String getBodyContentType() {
        // The body is SOAP 1.2, so this type must match.
        return "application/soap+xml";
    }

}
