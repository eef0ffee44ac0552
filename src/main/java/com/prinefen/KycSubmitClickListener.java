/*
 * Validates the KYC form on submit and, once every check passes, copies the entries into the
 * static KycDataStore. For origin "MTH" it also requires a 10-character mobile number and then
 * uploads the data, leaving the outcome to KycUploadCallback. Any other origin returns a result to
 * the caller and finishes the screen. Checks stop at the first failure and show one message.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.Globals;
import com.prinefen.request.KycUploadRequest;
import com.prinefen.store.KycDataStore;
import com.prinefen.store.MobileVerifier;

import util.crash.report.ErrorReporter;

class KycSubmitClickListener implements View.OnClickListener {
    final MoneyTransferAddKYCDetail kycScreen;

    KycSubmitClickListener(MoneyTransferAddKYCDetail screen) {
        kycScreen = screen;
    }

    public void onClick(View view) {
        // The comparison is case-insensitive, so "mth" also counts; origin must be non-null.
        if (kycScreen.origin.equalsIgnoreCase("MTH")) {
            kycScreen.mobileNumber = kycScreen.mobileInput.getText().toString();
            if ((kycScreen.mobileNumber.isEmpty()) || (kycScreen.mobileNumber.equalsIgnoreCase(""))) {
                BasePage.showMessage(kycScreen, kycScreen.getResources().getString(R.string.plsentermobno), R.drawable.error);
                return;
            }
            // Only the length is checked, so any 10 characters pass and "98765" fails.
            if (kycScreen.mobileNumber.length() != 10) {
                BasePage.showMessage(kycScreen, kycScreen.getResources().getString(R.string.mobilelength), R.drawable.error);
                return;
            }
            // This is saved before the remaining checks, so it stays set even if one of them
            // fails.
            MobileVerifier.setMobileNumber(kycScreen.mobileNumber);
        }
        if (!kycScreen.confirmCheckBox.isChecked()) {
            BasePage.showMessage(kycScreen, "Please Tick Confirm Verified", R.drawable.error);
        } else if (kycScreen.idTypeSpinner.getSelectedItemPosition() < 0) {
            BasePage.showMessage(kycScreen, kycScreen.getResources().getString(R.string.plsselid), R.drawable.error);
        } else if (kycScreen.idNumberInput.getText().toString().length() <= 0) {
            BasePage.showMessage(kycScreen, kycScreen.getResources().getString(R.string.plsenteridno), R.drawable.error);
        } else if ((KycDataStore.getFirstProof().isEmpty()) && (KycDataStore.getSecondProof().isEmpty())) {
            BasePage.showMessage(kycScreen, "Please Select at least one Proof", R.drawable.error);
        } else if (KycDataStore.getCustomerPhoto() == null) {
            BasePage.showMessage(kycScreen, "Please Select Customer Photo", R.drawable.error);
        } else {
            // The spinner position indexes idProofTypes, so that list, filled by
            // KycIdListCallback, must match the spinner order; an id of 7 is stored as "7".
            KycDataStore.setIdTypeId("" + kycScreen.idProofTypes.get(kycScreen.idTypeSpinner.getSelectedItemPosition()).getId());
            KycDataStore.setIdTypePosition(kycScreen.idTypeSpinner.getSelectedItemPosition());
            KycDataStore.setIdNumber(kycScreen.idNumberInput.getText().toString());
            KycDataStore.setName(kycScreen.nameInput.getText().toString());
            KycDataStore.setAddress(kycScreen.addressInput.getText().toString());
            KycDataStore.setKycData(Globals.kycData);
            if (kycScreen.origin.equalsIgnoreCase("MTH")) {
                try {
                    if (BasePage.isInternetAvailable(kycScreen)) {
                        // Returning here skips the finish below; KycUploadCallback handles the
                        // reply.
                        new KycUploadRequest(kycScreen, new KycUploadCallback(this)).upload("EKO_KYCUpload");
                        return;
                    }
                    BasePage.showMessage(kycScreen, kycScreen.getResources().getString(R.string.checkinternet), R.drawable.error);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.report(e);
                    return;
                }
            }
            // On the non-MTH path, the global status and result code go back to the caller without
            // any network call.
            kycScreen.resultIntent.putExtra("status", Globals.status);
            kycScreen.setResult(Globals.resultCode, kycScreen.resultIntent);
            kycScreen.finish();
        }
    }
}
