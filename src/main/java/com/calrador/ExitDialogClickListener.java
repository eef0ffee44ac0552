/*
 * Finishes the activity it was given whichever button fires it, so it must be attached only to the
 * dialog's Yes button.
 */
package com.calrador;

import android.app.Activity;
import android.content.DialogInterface;

/** Yes on the exit question: finishes the screen. */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ExitDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
