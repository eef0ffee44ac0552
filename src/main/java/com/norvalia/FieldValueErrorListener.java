/*
 * Error path for the field-value request: logs under tag 582, reports the error, closes the
 * progress dialog and shows the message that the activity's BasePage builds from code 582 and the
 * Volley error.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import util.crash.report.ErrorReporter;

class FieldValueErrorListener implements Response.ErrorListener {
    final FieldValueFetcher owner;

    FieldValueErrorListener(FieldValueFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d("582", "Error: " + error.getMessage());
        ErrorReporter.report(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(owner.parent.activity, owner.parent.activity.basePage.getErrorMessage(owner.parent.activity, "582", error), DrawableRes.error);
    }

}
