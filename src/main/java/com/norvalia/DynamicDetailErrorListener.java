package com.norvalia;

/**
 * Reports a failed detail request under code 581, the same code the success listener uses.
 */
class DynamicDetailErrorListener implements com.android.volley.Response.ErrorListener {
    final ServiceFieldResponseListener owner;

    DynamicDetailErrorListener(ServiceFieldResponseListener param) {
        owner = param;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d("581", "Error: " + error.getMessage());
        util.crash.report.ErrorReporter.report(error);
        // The dialog is closed before the message appears.
        BasePage.closeProgressDialog();
        BasePage.showMessage(owner.activity, owner.activity.basePage.getErrorMessage(owner.activity, "581", error), DrawableRes.error);
    }

}
