/*
 * Opens the messaging app addressed to the sms_number resource, with a body of "LOGIN", the user
 * id and the password split by spaces, for the user to send. Empty fields aren't checked here, so
 * they give just "LOGIN" and spaces.
 */
package com.calrador;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Sends the login as an SMS to the service's number. */
class SmsLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SmsLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + activity.getString(R.string.sms_number)));
        sms.putExtra("sms_body", "LOGIN " + activity.usernameInput.getText() + " " + activity.passwordInput.getText());
        activity.startActivity(sms);
    }
}
