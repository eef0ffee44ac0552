/*
 * Validates the bank, account number and IFSC fields, then sends a verification request whose
 * reply goes to RecipientVerifyCallback. It uses the same bank, account and IFSC checks as
 * RecipientAddClickListener, without the mobile check, and it does not touch verifyMode.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;
import com.prinefen.request.VerifyRecipientRequest;

class RecipientVerifyClickListener implements View.OnClickListener
{
  final MoneyTransferAddRecepient recipientScreen;
  
  RecipientVerifyClickListener(MoneyTransferAddRecepient screen){
    recipientScreen = screen;
  }
  
  public void onClick(View view) {
      // The fields are read once, up front, so the strings that are validated are the same ones
      // that are sent.
      String accountNo = recipientScreen.accountNoInput.getText().toString();
      String ifscCode = recipientScreen.ifscInput.getText().toString();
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
      else if ((recipientScreen.ifscStatus == 4) && (ifscCode.length() <= 0)) {
          BasePage.showMessage(recipientScreen, "Please Enter IFSC Code", R.drawable.error);
          recipientScreen.ifscInput.requestFocus();
      }
      else {
          try {
              if (BasePage.isInternetAvailable(recipientScreen)) {
                  new VerifyRecipientRequest(recipientScreen, new RecipientVerifyCallback(this), recipientScreen.bankId, accountNo, ifscCode).verify("EKO_VerifyRecipient");
              } else {
                  BasePage.showMessage(recipientScreen, recipientScreen.getResources().getString(R.string.checkinternet), R.drawable.error);
              }
          }
          catch (Exception e)
          {
              // Unlike the add listener, this failure is shown to the user but is not sent to
              // ErrorReporter.
              e.printStackTrace();
              BasePage.showMessage(recipientScreen, recipientScreen.getResources().getString(R.string.error_occured), R.drawable.error);
          }
      }
  }
}
