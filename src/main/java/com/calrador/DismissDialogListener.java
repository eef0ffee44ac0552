/*
 * Button handler that dismisses the dialog, whichever button was pressed.
 */
package com.calrador;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
