/*
 * Wraps the private "session" preferences file; apply stores the tokenSent flag without waiting
 * for the disk write.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

/** The session's flags, kept in SharedPreferences. */
public class SessionManage {
    final SharedPreferences preferences;

    public SessionManage(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public void setTokenSent(boolean sent) {
        preferences.edit().putBoolean("tokenSent", sent).apply();
    }
}
