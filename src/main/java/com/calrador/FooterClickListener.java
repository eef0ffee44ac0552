package com.calrador;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the website shown on the login screen. */
class FooterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    FooterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is read at each tap, so later changes to it are followed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + activity.websiteText.getText())));
    }
}
