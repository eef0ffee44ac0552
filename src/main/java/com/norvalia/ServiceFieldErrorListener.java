package com.norvalia;

/** Reports a failed field-list request under code 580. */
class ServiceFieldErrorListener implements c.a.a.s.a_2 {
    final OSerDynamicDetail activity;

    ServiceFieldErrorListener(OSerDynamicDetail activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.x error) {
        c.a.a.y.a("580", "Error: " + error.getMessage());
        c.d.a.a_2.a(error);
        BasePage.closeProgressDialog();
        BasePage.showMessage(activity, activity.basePage.getErrorMessage(activity, "580", error), DrawableRes.error);
    }
}
