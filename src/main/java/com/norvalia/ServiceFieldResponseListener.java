/*
 * Runs after UB_GetFieldList answers. On status 0 it first replaces activity.fields and builds the
 * inputs. Next it adds a detail spinner and queues UB_GetDynamicDetail to fill it. Last it adds
 * the fetch button and attaches the form. The form and url fields are shared: FieldValueFetcher
 * and the dynamic-detail classes reach the activity and the form through this listener. form stays
 * null until a successful answer arrives.
 */
package com.norvalia;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.akhgupta.easylocation.EasyLocationRequest;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.norvalia.model.FormField;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import util.crash.report.ErrorReporter;

/**
 * Reads UB_GetFieldList's answer into activity.fields and builds the form: one input per field,
 * tagged "txtField" + its id, the service's detail rows in a list under a header row, and the
 * button that fetches the bill. Then starts location updates.
 */
class ServiceFieldResponseListener implements Response.Listener<String> {
    final OSerDynamicDetail activity;
    final String url;
    LinearLayout form;

    ServiceFieldResponseListener(OSerDynamicDetail activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        BasePage.closeProgressDialog();
        try {
            // Takes the text from the first '{' to the last '}', so JSON wrapped in the SOAP
            // envelope can be parsed; with no braces the substring call throws and the catch shows
            // 580.
            JSONObject node = new JSONObject(response.substring(response.indexOf('{'), response.lastIndexOf('}') + 1))
                    .getJSONObject("MRRESP");
            // On a nonzero STCODE, STMSG is read as the server's message text; on success it is
            // the field array read next.
            if (!node.getString("STCODE").equals("0")) {
                BasePage.showMessage(activity, node.getString("STMSG"), DrawableRes.error);
                return;
            }
            JSONArray list = node.getJSONArray("STMSG");
            // The loop order fixes both the order of the inputs on the form and the order in which
            // FieldValueFetcher sends their values.
            activity.fields = new ArrayList<>();
            form = new LinearLayout(activity);
            form.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                FormField field = new FormField(item.getString("FID"), item.getString("FNAME"), item.getInt("FTYPE"));
                activity.fields.add(field);
                EditText input = new EditText(activity);
                input.setHint(field.getFieldName());
                input.setTag("txtField" + field.getFieldId());
                form.addView(input, activity.buildLayoutParams(0));
            }
            activity.fieldsLoaded = true;

            OSerDynamicDetail.DetailItem header = activity.new DetailItem();
            header.setFieldName(activity.getString(R.string.select_detail));
            header.setFieldValue("");
            // The header goes in at index 0, so it is the spinner's first entry before any detail
            // row arrives.
            activity.fieldList.insertItem(0, header);
            OSerDynamicDetail.DetailAdapter details = activity.new DetailAdapter(activity, R.layout.description_row,
                    activity.fieldList.getItems());
            Spinner detailList = new Spinner(activity);
            detailList.setAdapter(details);
            form.addView(detailList, activity.buildLayoutParams(0));
            // This overwrites the activity's requestData and requestXml; FieldValueFetcher
            // overwrites them again with the UBGFV request when the button is tapped.
            activity.requestData = RequestBuilder.buildRequest("UBGDD", activity.serviceId);
            activity.requestXml = activity.basePage.buildSoapRequest(activity.requestData, "UB_GetDynamicDetail");
            Request<String> detailRequest = new DynamicDetailRequest(this, 1, url,
                    new DynamicDetailResponseListener(this, details), new DynamicDetailErrorListener(this));
            detailRequest.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(detailRequest, "DynamicDetail_Req");

            // The button is added after the spinner, so it is the last view on the form.
            Button fetch = new Button(activity);
            fetch.setText(R.string.fetch_bill);
            fetch.setOnClickListener(new FieldValueFetcher(this));
            form.addView(fetch, activity.buildLayoutParams(0));
            // The form shows on screen only here, after all its views are added; a failure before
            // this line leaves it unattached.
            activity.detailContainer.addView(form);

            activity.locationHelper = new EasyLocationRequest();
            activity.requestLocationUpdates(activity.locationHelper);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
            BasePage.showMessage(activity, "580  " + activity.getString(StringRes.error_occured), DrawableRes.error);
        }
    }
}
