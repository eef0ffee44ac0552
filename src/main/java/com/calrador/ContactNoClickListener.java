/*
 * Opens the dialer with the login screen's contact number after "tel:", read at the moment of the
 * tap; the user still has to place the call.
 */
package com.calrador;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Dials the contact number shown on the login screen. */
class ContactNoClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ContactNoClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.contactPhone.getText())));
    }
}
