package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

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

        ErrorReporter.report(error);


        BasePage.closeProgressDialog();
        if (error instanceof TimeoutError) {
            AppCompatActivity activity = owner.activity;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ForgetPwd");
            stringBuilder.append("  ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.timeout));
            stringBuilder.append(" ");
            stringBuilder.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(activity, stringBuilder.toString(), R.drawable.error);
        } else if (error instanceof NoConnectionError) {
            AppCompatActivity activity2 = owner.activity;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("ForgetPwd");
            stringBuilder2.append("  ");
            stringBuilder2.append(owner.activity.getResources().getString(R.string.checkinternet));
            BasePage.showMessageDialog(activity2, stringBuilder2.toString(), R.drawable.error);
        } else if (error instanceof AuthFailureError) {
            AppCompatActivity activity3 = owner.activity;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append("ForgetPwd");
            stringBuilder3.append("  ");
            stringBuilder3.append(owner.activity.getResources().getString(R.string.networkAuth));
            stringBuilder3.append(" ");
            stringBuilder3.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(activity3, stringBuilder3.toString(), R.drawable.error);
        } else if (error instanceof ServerError) {
            AppCompatActivity activity4 = owner.activity;
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append("ForgetPwd");
            stringBuilder4.append("  ");
            stringBuilder4.append(owner.activity.getResources().getString(R.string.serverError));
            stringBuilder4.append(" ");
            stringBuilder4.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(activity4, stringBuilder4.toString(), R.drawable.error);
        } else if (error instanceof NetworkError) {
            AppCompatActivity activity5 = owner.activity;
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append("ForgetPwd");
            stringBuilder5.append("  ");
            stringBuilder5.append(owner.activity.getResources().getString(R.string.networkError));
            stringBuilder5.append(" ");
            stringBuilder5.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(activity5, stringBuilder5.toString(), R.drawable.error);
        } else {
            AppCompatActivity activity6 = owner.activity;
            StringBuilder stringBuilder6 = new StringBuilder();
            stringBuilder6.append("ForgetPwd");
            stringBuilder6.append("  ");
            stringBuilder6.append(owner.activity.getResources().getString(R.string.error_occured));
            stringBuilder6.append(" ");
            stringBuilder6.append(owner.activity.getResources().getString(R.string.tryAgain));
            BasePage.showMessageDialog(activity6, stringBuilder6.toString(), R.drawable.error);
        }
    }


}
