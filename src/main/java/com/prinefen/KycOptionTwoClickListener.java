/*
 * Marks the KYC screen's pending image request as type 2, then opens the image picker with the
 * screen's own image options.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;

class KycOptionTwoClickListener implements View.OnClickListener {
    final MoneyTransferAddKYCDetail kycScreen;

    KycOptionTwoClickListener(MoneyTransferAddKYCDetail screen) {
        kycScreen = screen;
    }

    public void onClick(View view) {
        kycScreen.imageRequestType = 2;
        BasePage.pickImage(kycScreen, kycScreen.imageOptions);
    }
}
