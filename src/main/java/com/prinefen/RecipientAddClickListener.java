/*
 * Validates the add-recipient form and, if it passes, sends an add request whose reply goes to
 * RecipientAddCallback. Checks run in order and stop at the first failure, each showing a message
 * and focusing the field at fault. The verify checkbox is copied into the screen's verifyMode so
 * the later dialog step can read it.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;
import com.prinefen.request.AddRecipientRequest;

import util.crash.report.ErrorReporter;

class RecipientAddClickListener implements View.OnClickListener
{
    final MoneyTransferAddRecepient recipientScreen;

    RecipientAddClickListener(MoneyTransferAddRecepient screen) {
        recipientScreen = screen;
    }

    public void onClick(View view) {
        String accountNo = recipientScreen.accountNoInput.getText().toString();
        String ifscCode = recipientScreen.ifscInput.getText().toString();
        String recipientName = recipientScreen.recipientNameInput.getText().toString();
        String recipientMobile = recipientScreen.recipientMobileInput.getText().toString();
        if (recipientScreen.bankInput.getText().toString().isEmpty()) {
            BasePage.showMessage(recipientScreen, recipientScreen.getResources().getString(R.string.plsselectbank), R.drawable.error);
            recipientScreen.bankInput.requestFocus();
        }
        else if (recipientScreen.bankId.isEmpty()) {
            BasePage.showMessage(recipientScreen, recipientScreen.getResources().getString(R.string.plsselectbank), R.drawable.error);
            recipientScreen.bankInput.requestFocus();
        }
        else if (accountNo.length() <= 0) {
            BasePage.showMessage(recipientScreen, "Please Enter Account No", R.drawable.error);
            recipientScreen.accountNoInput.requestFocus();
        }
        else if ((recipientMobile.length() > 0) && (recipientMobile.length() != 10)) {
            BasePage.showMessage(recipientScreen, "Please Enter Recepient Mobile No", R.drawable.error);
            recipientScreen.recipientMobileInput.requestFocus();
        }
        else if ((recipientScreen.ifscStatus == 4) && (ifscCode.length() <= 0)) {
            BasePage.showMessage(recipientScreen, "Please Enter IFSC Code", R.drawable.error);
            recipientScreen.ifscInput.requestFocus();
        }
        else {
            // verifyMode is kept on the screen because RecipientDialogOkListener reads it after
            // the reply arrives.
            if (recipientScreen.verifyCheckBox.isChecked()) {
                recipientScreen.verifyMode = 1;
            } else {
                recipientScreen.verifyMode = 0;
            }
            try
            {
                if (BasePage.isInternetAvailable(recipientScreen)) {
                    new AddRecipientRequest(recipientScreen, new RecipientAddCallback(this), recipientScreen.bankId, accountNo, ifscCode, recipientName, recipientMobile, recipientScreen.verifyMode).send("EKO_AddRecipient");
                    return;
                }
                BasePage.showMessage(recipientScreen, recipientScreen.getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            catch (Exception e)
            {
                // The failure is reported but no message is shown to the user.
                ErrorReporter.report(e);
                e.printStackTrace();
            }
        }
    }
}
