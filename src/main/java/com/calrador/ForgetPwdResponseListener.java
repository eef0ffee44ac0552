/*
 * Handles the forgot-password reply from Volley: it closes the progress dialog, reads the MRRESP
 * object and shows its STMSG in an alert whose icon follows STCODE.
 */
package com.calrador;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.norvalia.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

import util.crash.report.ErrorReporter;

/** Shows the server's answer to the forgot-password request, with the success or the error icon. */
class ForgetPwdResponseListener implements Response.Listener<String> {
    final ForgotPasswordClickListener owner;

    ForgetPwdResponseListener(ForgotPasswordClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onResponse(String response) {
        BasePage.closeProgressDialog();
        String message;
        int icon = R.drawable.error;
        try {
            // Keeps only the span from the first '{' to the last '}', so text around the JSON is
            // dropped: "ab{"MRRESP":{...}}cd" parses as the part inside and including the outer
            // braces.
            JSONObject answer = new JSONObject(response.substring(response.indexOf('{'), response.lastIndexOf('}') + 1))
                    .getJSONObject("MRRESP");
            message = answer.getString("STMSG");
            // Only code "0" gets the success icon; any other code keeps the error icon set above.
            if (answer.getString("STCODE").equals("0")) {
                icon = R.drawable.success;
            }
        } catch (JSONException e) {
            // Bad JSON is reported, and the user sees a generic error message instead of the
            // server's.
            ErrorReporter.report(e);
            message = "ForgetPwd  " + owner.activity.getString(R.string.error_occured);
        }
        new AlertDialog.Builder(owner.activity).setTitle(R.string.app_name).setIcon(icon).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener()).show();
    }
}
