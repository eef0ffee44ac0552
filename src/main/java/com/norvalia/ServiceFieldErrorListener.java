/*
 * Handles a failed UB_GetFieldList request for the detail screen. It logs and reports the error,
 * closes the shared progress dialog, and shows the message that getErrorMessage picks for the
 * error's kind, with the code prefix 580.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import util.crash.report.ErrorReporter;

/** Reports a failed field-list request under code 580. */
class ServiceFieldErrorListener implements Response.ErrorListener {
    final OSerDynamicDetail activity;

    ServiceFieldErrorListener(OSerDynamicDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("580", "Error: " + error.getMessage());
        ErrorReporter.report(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(activity, activity.basePage.getErrorMessage(activity, "580", error), DrawableRes.error);
    }
}
