/*
 * When the fetch-bill button is tapped, collects the text of every input that
 * ServiceFieldResponseListener built, adds it to a UBGFV request for the activity's service, and
 * stores that request and its SOAP envelope on the activity. It then shows the progress dialog and
 * queues the POST; the response and error listeners get this fetcher, and through it the form.
 */
package com.norvalia;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norvalia.model.FormField;

/** The fetch-bill button: sends UB_GetFieldValue with the values typed into the form's fields. */
class FieldValueFetcher implements View.OnClickListener {
    final ServiceFieldResponseListener parent;

    FieldValueFetcher(ServiceFieldResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        OSerDynamicDetail activity = parent.activity;
        StringBuilder values = new StringBuilder();
        for (FormField field : activity.fields) {
            // Finds each input by the tag that ServiceFieldResponseListener set, "txtField" plus
            // the field id, in the order of activity.fields.
            EditText input = parent.form.findViewWithTag("txtField" + field.getFieldId());
            // Example: field id 7 holding A&B gives <F7>A&amp;B</F7>; buildSoapRequest later
            // encodes the whole request once more.
            values.append("<F").append(field.getFieldId()).append('>').append(TextUtils.htmlEncode(input.getText().toString()))
                    .append("</F").append(field.getFieldId()).append('>');
        }
        // Replacing the closing tag puts the field values last inside MRREQ, after SERVICEID.
        activity.requestData = RequestBuilder.buildRequest("UBGFV", activity.serviceId)
                .replace("</MRREQ>", values + "</MRREQ>");
        activity.requestXml = activity.basePage.buildSoapRequest(activity.requestData, "UB_GetFieldValue");
        BasePage.showProgressDialog(activity);
        Request<String> request = new FieldValueRequest(this, 1, parent.url,
                new FieldValueResponseListener(this, parent.form), new FieldValueErrorListener(this));
        // Allows one retry, with requestTimeout (30000 ms) as the timeout of the first try.
        request.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout, 1, 1.0f));
        AppController.getInstance().addToRequestQueue(request, "FieldValue_Req");
    }
}
