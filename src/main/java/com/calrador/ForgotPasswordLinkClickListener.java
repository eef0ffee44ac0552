/*
 * Starts the forgot-password screen on top of the login screen, which stays in the back stack so
 * Back returns to it.
 */
package com.calrador;

import android.content.Intent;
import android.view.View;

/** Opens the forgot-password screen. */
class ForgotPasswordLinkClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgotPasswordLinkClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ForgetPwd.class));
    }
}
