package com.norvalia;

/**
 * Reports a failed value request under code 582.
 */
class FieldValueErrorListener implements com.android.volley.Response.ErrorListener {
    final FieldValueFetcher owner;

    FieldValueErrorListener(FieldValueFetcher param) {
        owner = param;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("582", "Error: " + error.getMessage());
        util.crash.report.ErrorReporter.report(error);
        // The dialog is closed before the message appears.
        BasePage.closeProgressDialog();
        BasePage.showMessage(owner.parent.activity, owner.parent.activity.basePage.getErrorMessage(owner.parent.activity, "582", error), DrawableRes.error);
    }

}
