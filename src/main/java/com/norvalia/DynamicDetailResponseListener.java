/*
 * Parses the detail reply, adds its DF/VF pairs to the activity's fieldList as name/value items
 * and pushes that list into the adapter. Only the text from the first { to the last } is parsed,
 * so JSON wrapped in other text can still be read. Under MRRESP, STCODE "0" means success and
 * STMSG is either an array of items or a single object; any other code shows STMSG as an error.
 */
package com.norvalia;

import android.util.Log;

import com.android.volley.Response;
import com.norvalia.model.ResponseString;

import org.json.JSONArray;
import org.json.JSONObject;

import util.crash.report.ErrorReporter;

class DynamicDetailResponseListener implements Response.Listener<String> {
    final ServiceFieldResponseListener owner;
    final OSerDynamicDetail.DetailAdapter adapter;

    DynamicDetailResponseListener(ServiceFieldResponseListener owner, OSerDynamicDetail.DetailAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        Log.d("581", response);
        // Cancels every request queued under the master_Req tag before this reply is handled.
        AppController.getInstance().getRequestQueue().cancelAll("master_Req");
        // A null or empty reply is dropped with no message and no change to the progress dialog.
        if (response != null && !response.isEmpty()) {
            try {

                String input = response;
                char ch = '{';
                int order = input.indexOf(ch);
                char ch1 = '}';
                int last = input.lastIndexOf(ch1);
                // E.g. "<r>{"MRRESP":{}}</r>" becomes "{"MRRESP":{}}"; with no { indexOf gives -1
                // and substring throws into the catch below.
                String outString = input.substring(order, last + 1);

                JSONObject jsonObject = new JSONObject(outString);
                Log.d("jsonObject", "" + jsonObject);
                JSONObject jsonObjNotice = jsonObject.getJSONObject("MRRESP");
                ResponseString.setStcode(jsonObjNotice.getString("STCODE"));
                if (ResponseString.getStcode().equals("0")) {
                    // STMSG is kept as a raw Object so that its runtime type picks the branch
                    // below.
                    owner.activity.responseMessage = jsonObjNotice.get("STMSG");

                    JSONObject jsonObjDetail;
                    JSONArray jsonArray;
                    if (owner.activity.responseMessage instanceof JSONArray) {
                        jsonArray = jsonObjNotice.getJSONArray("STMSG");

                        // Item k of the array goes to list position k, i.e. positions 1..n;
                        // ArrayList.add(index) needs index ≤ size, so position 0 must already be
                        // filled or the first insert throws into the catch.
                        for (int i = 1; i <= jsonArray.length(); i++) {
                            jsonObjDetail = jsonArray.getJSONObject(i - 1);
                            OSerDynamicDetail.DetailItem detailItem = owner.activity.new DetailItem();
                            detailItem.setFieldName(jsonObjDetail.getString("DF"));
                            detailItem.setFieldValue(jsonObjDetail.getString("VF"));
                            owner.activity.fieldList.insertItem(i, detailItem);
                        }
                    } else if (owner.activity.responseMessage instanceof JSONObject) {
                        jsonObjDetail = jsonObjNotice.getJSONObject("STMSG");
                        OSerDynamicDetail.DetailItem detailItem = owner.activity.new DetailItem();
                        detailItem.setFieldName(jsonObjDetail.getString("DF"));
                        detailItem.setFieldValue(jsonObjDetail.getString("VF"));
                        owner.activity.fieldList.insertItem(1, detailItem);
                    }

                    // addAll appends every item in fieldList, not only the ones just inserted.
                    adapter.addAll(owner.activity.fieldList.getItems());
                    adapter.notifyDataSetChanged();

                } else {
                    ResponseString.setStmsg(jsonObjNotice.getString("STMSG"));
                    BasePage.showMessage(owner.activity, ResponseString.getStmsg(), DrawableRes.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
                BasePage.closeProgressDialog();
                BasePage.showMessage(owner.activity, "581  " + owner.activity.getResources().getString(StringRes.error_occured), DrawableRes.error);

            }
        }
    }

}
