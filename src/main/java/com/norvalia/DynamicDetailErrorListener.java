/*
 * Error path for the detail request: logs the message under tag 581, reports the error, closes the
 * progress dialog and shows an error message that the owner's BasePage builds from code 581 and
 * the Volley error.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import util.crash.report.ErrorReporter;

class DynamicDetailErrorListener implements Response.ErrorListener {
    final ServiceFieldResponseListener owner;

    DynamicDetailErrorListener(ServiceFieldResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("581", "Error: " + error.getMessage());
        ErrorReporter.report(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(owner.activity, owner.activity.basePage.getErrorMessage(owner.activity, "581", error), DrawableRes.error);
    }

}
