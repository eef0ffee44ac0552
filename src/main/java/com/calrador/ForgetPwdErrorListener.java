/*
 * Handles a failed forgot-password request. It logs the error to Volley's debug log, reports it,
 * closes the shared progress dialog and shows an error dialog whose text depends on the Volley
 * error type. Every message starts with "ForgetPwd" and two spaces, followed by a localized
 * reason, and all but one end with a space and the try-again text. The owner listener supplies the
 * activity used both for string resources and as the dialog's host.
 */
package com.calrador;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.norvalia.BasePage;

import util.crash.report.ErrorReporter;

class ForgetPwdErrorListener implements Response.ErrorListener {
    final ForgotPasswordClickListener owner;

    ForgetPwdErrorListener(ForgotPasswordClickListener listener) {
        this.owner = listener;
    }

    @Override public void onErrorResponse(VolleyError error) {
        VolleyLog.d("ForgetPwd", "Error: " + error.getMessage());

        // Reporting comes before any UI work, so the error is recorded before the message is
        // built.
        ErrorReporter.report(error);


        // This runs ahead of the type checks, so the progress dialog is closed in every branch.
        BasePage.closeProgressDialog();
        // Order matters here. In Volley, NoConnectionError is a subclass of NetworkError, so it
        // must be tested before the NetworkError branch; otherwise it would get the generic
        // network message.
        if (error instanceof TimeoutError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.timeout));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        } else if (error instanceof NoConnectionError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.checkinternet));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        } else if (error instanceof AuthFailureError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.networkAuth));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        } else if (error instanceof ServerError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.serverError));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        } else if (error instanceof NetworkError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.networkError));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.error_occured));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(owner.activity, stringBuilder.toString(), R.drawable.error);
        }
    }


}
