/*
 * Checks the user id first and the password second, so with both empty only the user id message
 * shows; only empty text is rejected, not blanks.
 */
package com.calrador;

import android.view.View;

import com.norvalia.BasePage;

/** Asks for a missing user id or password; else sends the login. */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.usernameInput.getText().length() == 0) {
            BasePage.showMessage(activity, activity.getString(R.string.plsenteruserid), R.drawable.error);
        } else if (activity.passwordInput.getText().length() == 0) {
            BasePage.showMessage(activity, activity.getString(R.string.plsenterpassword), R.drawable.error);
        } else {
            // Saved on the activity before the request so that LoginResponseListener can store
            // them when remember is ticked.
            activity.savedUserId = activity.usernameInput.getText().toString();
            activity.savedPassword = activity.passwordInput.getText().toString();
            // The device is described as its model and Android version joined by one space.
            activity.sendLoginRequest(activity, activity.appVersion, activity.deviceModel + " " + activity.androidVersion);
        }
    }
}
