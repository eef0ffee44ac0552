/*
 * Receives the recipient list returned after a recipient is added. On status "0" it saves the list
 * to RecipientStore and shows an OK dialog with the server message, whose button
 * RecipientDialogOkListener handles. Any other status shows the message as an error.
 */
package com.prinefen;

import android.app.AlertDialog;

import com.norvalia.BasePage;
import com.norvalia.model.AppConfig;
import com.norvalia.model.ResponseInfo;
import com.prinefen.listener.RecipientListCallback;
import com.prinefen.store.RecipientStore;

import java.util.ArrayList;

class RecipientAddCallback implements RecipientListCallback {
    final RecipientAddClickListener owner;

    RecipientAddCallback(RecipientAddClickListener listener) {
        owner = listener;
    }

    public void onRecipientsLoaded(ArrayList<RecipientStore> recipients) {
        if (ResponseInfo.getStatus().equals("0")) {
            RecipientStore.setRecipients(recipients);
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.recipientScreen);
            builder.setTitle(AppConfig.getTitle());
            builder.setIcon(R.drawable.success);
            builder.setMessage(ResponseInfo.getMessage());
            // The OK listener reaches the screen back through this callback's owner to choose
            // between verification and closing.
            builder.setPositiveButton("OK", new RecipientDialogOkListener(this));
            builder.show();
        } else {
            BasePage.showMessage(owner.recipientScreen, ResponseInfo.getMessage(), R.drawable.error);
        }
    }
}
