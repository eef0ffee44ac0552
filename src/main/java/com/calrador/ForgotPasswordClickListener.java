/*
 * Validates the forgot-password form on the ForgetPwd screen. When the form passes, it shows the
 * progress dialog and queues a POST request whose body is XML built from the mobile number, SMS
 * PIN and optional email. The response and error listeners created here both receive this
 * listener, which gives them the activity; the error listener closes the progress dialog again.
 */
package com.calrador;

import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.RequestBuilder;

import util.crash.report.ErrorReporter;

class ForgotPasswordClickListener implements View.OnClickListener {
    final ForgetPwd activity;

    ForgotPasswordClickListener(ForgetPwd pwd) {
        this.activity = pwd;
    }

    @Override public void onClick(View v) {
        EditText mobileno = (EditText) activity.findViewById(R.id.mobileno);
        EditText pin = (EditText) activity.findViewById(R.id.smspin);
        EditText emailad = (EditText) activity.findViewById(R.id.email);
        String emailadd = null;
        // Checks run in order and stop at the first failure: empty mobile, empty PIN, a mobile
        // number that is not exactly 10 characters, then a malformed email. Each failure shows a
        // dialog and focuses the offending field.
        if (mobileno.getText().toString().length() == 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsentermobileno), R.drawable.error);
            mobileno.requestFocus();
        } else if (pin.getText().toString().length() == 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsentersmspin), R.drawable.error);
            pin.requestFocus();
        } else if (mobileno.getText().toString().length() != 10) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsenterdigitmobno), R.drawable.error);
            mobileno.requestFocus();
        } else {
            // Email is optional. An empty field sends an empty string; otherwise the text must
            // pass BasePage.isValidEmail before anything is sent.
            if (emailad.getText().toString().length() == 0) {
                emailadd = "";
            }else {
                emailadd = emailad.getText().toString();
                Boolean isEmailValid = BasePage.isValidEmail(emailadd);
                if(!isEmailValid){
                    BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsenteremailformat), R.drawable.error);
                    emailad.requestFocus();
                    return;
                }
            }
            try {
                BasePage.showProgressDialog(activity);

                String xmlRequest = RequestBuilder.forgotPasswordRequest(mobileno.getText()
                        .toString(), pin.getText().toString(), emailadd);
                String reqUrl = "https://www.firstportal.example/mRechargeWSA/service.asmx/ForgotPassword";
                // Method 1 is Volley's POST, so the XML travels as the form parameter built in
                // ForgotPasswordRequest.getParams.
                ForgotPasswordRequest getRequest = new ForgotPasswordRequest(ForgotPasswordClickListener.this, 1, reqUrl, new ForgetPwdResponseListener(this), new ForgetPwdErrorListener(this), xmlRequest);

                // One retry with a backoff multiplier of 1.0, so the retry uses the same timeout
                // as the first attempt.
                getRequest.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectionTimeout, 1, 1.0f));
                AppController.getInstance().addToRequestQueue(getRequest, "ForgetPwd_Req");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            }
        }
    }

}
