/*
 * Applies a bank picked from the dropdown to the recipient screen. It copies the bank's verify
 * flag, IFSC status and bank id, and labels the IFSC field as required when the status is 4 and as
 * optional otherwise.
 */
package com.prinefen;

import android.view.View;
import android.widget.AdapterView;

import com.norvalia.model.BankItem;

class RecipientBankItemClickListener implements AdapterView.OnItemClickListener
{
  final MoneyTransferAddRecepient recipientScreen;
  
  RecipientBankItemClickListener(MoneyTransferAddRecepient screen) {
    recipientScreen = screen;
  }
  
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
      // The pick is skipped when the adapter is empty; otherwise the position indexes the adapter
      // directly.
      if (recipientScreen.bankAdapter.getCount() > 0){

          BankItem contacts = recipientScreen.bankAdapter.getItem(position);
          recipientScreen.verifyEnabled =contacts.isVerifyEnabled();
          recipientScreen.ifscStatus=contacts.getIfscStatus();
          recipientScreen.bankId =contacts.getBankId();

          if (recipientScreen.ifscStatus == 4)
              recipientScreen.ifscLayout.setHint("IFSC Code Required");
          else
              recipientScreen.ifscLayout.setHint("IFSC Code Optional");
      }

  }
}
