/*
 * Applies the recipient verification reply. On status "0" it fills the name field from
 * RecipientStore, shows the name and mobile fields, and clears verifyEnabled. Otherwise it shows
 * the server message as an error.
 */
package com.prinefen;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;
import com.prinefen.store.RecipientStore;

class RecipientVerifyCallback implements ResponseCallback
{
  final RecipientVerifyClickListener owner;
  
  RecipientVerifyCallback(RecipientVerifyClickListener listener)
  {
    owner = listener;
  }

    public void onResponse(String response)
    {
        if (ResponseInfo.getStatus().equals("0"))
        {
            owner.recipientScreen.recipientNameInput.setText(RecipientStore.getRecipientName());
            // A non-empty response body is written into the IFSC field; an empty one leaves
            // whatever the user entered.
            if (!response.isEmpty()) {
                owner.recipientScreen.ifscInput.setText(response);
            }
            owner.recipientScreen.nameLayout.setVisibility(View.VISIBLE);
            owner.recipientScreen.recipientNameInput.setVisibility(View.VISIBLE);
            owner.recipientScreen.recipientMobileInput.setVisibility(View.VISIBLE);
            owner.recipientScreen.mobileLayout.setVisibility(View.VISIBLE);
            owner.recipientScreen.verifyEnabled = false;
        }
        else
        {

            BasePage.showMessage(owner.recipientScreen, ResponseInfo.getMessage(), R.drawable.error);
        }
    }
}
