package com.calrador;

import android.text.Editable;
import android.text.TextWatcher;

/** Removes LoginActivity's invalid characters from the password as they are typed. */
class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            if (new String(activity.invalidChars).indexOf(s.charAt(i)) >= 0) {
                // The deletion calls this watcher again, which removes the rest.
                s.delete(i, i + 1);
                return;
            }
        }
    }
}
