/*
 * Rebuilds the recipient screen's bank dropdown after the bank list loads. On status "0" it clears
 * the old list and adapter, fetches a fresh list from the screen, wraps it in a new adapter and
 * attaches that adapter to the bank field. Otherwise it shows the server message as an error.
 */
package com.prinefen;

import com.norvalia.BasePage;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;
import com.prinefen.adapter.RecipientListAdapter;

class RecipientBankLoadCallback implements ResponseCallback
{
    final MoneyTransferAddRecepient recipientScreen;

    RecipientBankLoadCallback(MoneyTransferAddRecepient screen)
    {
        recipientScreen = screen;
    }

    public void onResponse(String response)
    {
        if (ResponseInfo.getStatus().equals("0"))
        {
            if (recipientScreen.bankList.size() > 0)
                recipientScreen.bankList.clear();
            // The null check covers the case where no adapter has been created yet.
            if (recipientScreen.bankAdapter!=null)
                recipientScreen.bankAdapter.clear();
            recipientScreen.bankList = recipientScreen.getBankList(recipientScreen);
            recipientScreen.bankAdapter = new RecipientListAdapter(recipientScreen, R.layout.listview_raw, recipientScreen.bankList);
            recipientScreen.bankInput.setAdapter(recipientScreen.bankAdapter);
        }
        else
        {
            BasePage.showMessage(recipientScreen, ResponseInfo.getMessage(), R.drawable.error);
        }
    }
}
