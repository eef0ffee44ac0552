/*
 * Handles the KYC upload reply. On status "0" it closes the progress dialog, shows the server
 * message as a success, refreshes SenderDetails and tells the screen the upload finished.
 * Otherwise it closes the dialog and shows the message as an error.
 */
package com.prinefen;

import com.norvalia.BasePage;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;

class KycUploadCallback implements ResponseCallback {
    final KycSubmitClickListener owner;

    KycUploadCallback(KycSubmitClickListener listener) {
        this.owner = listener;
    }

    public void onResponse(String response) {
        if (ResponseInfo.getStatus().equalsIgnoreCase("0")) {
            this.owner.kycScreen.mobileInput.requestFocus();
            BasePage.closeProgressDialog();
            BasePage.showMessage(this.owner.kycScreen, ResponseInfo.getMessage(), R.drawable.success);
            SenderDetails.refresh();
            this.owner.kycScreen.onKycUploaded();
        } else {
            BasePage.closeProgressDialog();
            BasePage.showMessage(this.owner.kycScreen, ResponseInfo.getMessage(), R.drawable.error);
        }
    }
}
