package com.norvalia;

/** Reports a failed field-list request under code 580. */
class ServiceFieldErrorListener implements com.android.volley.Response.ErrorListener {
    final OSerDynamicDetail activity;

    ServiceFieldErrorListener(OSerDynamicDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("580", "Error: " + error.getMessage());
        util.crash.report.ErrorReporter.report(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(activity, activity.basePage.getErrorMessage(activity, "580", error), DrawableRes.error);
    }
}
