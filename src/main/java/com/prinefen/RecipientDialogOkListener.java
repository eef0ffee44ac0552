/*
 * Handles OK on the recipient-added dialog by dismissing it. When verifyMode is 1 it opens a
 * non-cancelable VerificationDialogFragment with origin "rec_add"; otherwise it closes the
 * recipient screen with result 100.
 */
package com.prinefen;

import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

class RecipientDialogOkListener implements DialogInterface.OnClickListener {
    final RecipientAddCallback owner;

    RecipientDialogOkListener(RecipientAddCallback callback) {
        owner = callback;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // owner.owner goes through RecipientAddCallback to RecipientAddClickListener, which holds
        // the screen.
        if (owner.owner.recipientScreen.verifyMode == 1) {
            Bundle bundle = new Bundle();
            FragmentManager fragmentManager = owner.owner.recipientScreen.getFragmentManager();
            VerificationDialogFragment dialogFragment = new VerificationDialogFragment();
            dialogFragment.setCancelable(false);
            bundle.putString("origin", "rec_add");
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragmentManager, "dialog");
            return;
        }
        owner.owner.recipientScreen.closeWithResult(100);
    }
}
