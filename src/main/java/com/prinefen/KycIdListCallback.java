/*
 * Hands a loaded list of ID proof types to the KYC screen once the shared response status reports
 * success.
 */
package com.prinefen;

import com.norvalia.callback.IdProofListCallback;
import com.norvalia.model.IdProofType;
import com.norvalia.model.ResponseInfo;

import java.util.ArrayList;

class KycIdListCallback implements IdProofListCallback {
    final MoneyTransferAddKYCDetail kycScreen;

    KycIdListCallback(MoneyTransferAddKYCDetail screen) {
        kycScreen = screen;
    }

    public void onIdProofsLoaded(ArrayList<IdProofType> idProofTypes) {
        // Status is read from the static ResponseInfo, not from the argument; any status other
        // than "0" leaves the screen untouched.
        if (ResponseInfo.getStatus().equalsIgnoreCase("0")) {
            kycScreen.idProofTypes = idProofTypes;
            kycScreen.setIdProofTypes(idProofTypes);
        }
    }
}
