/*
 * Marks the KYC screen's pending image request as type 3, then opens the image picker with the
 * screen's own image options.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;

class KycOptionThreeClickListener implements View.OnClickListener {
    final MoneyTransferAddKYCDetail kycScreen;

    KycOptionThreeClickListener(MoneyTransferAddKYCDetail screen) {
        kycScreen = screen;
    }

    public void onClick(View view) {
        kycScreen.imageRequestType = 3;
        BasePage.pickImage(kycScreen, kycScreen.imageOptions);
    }
}
