/*
 * Forwards any click on its view to the recipient screen's handleSave, with no checks of its own.
 */
package com.prinefen;

import android.view.View;

class RecipientSaveClickListener implements View.OnClickListener
{

  final MoneyTransferAddRecepient recipientScreen;

  RecipientSaveClickListener(MoneyTransferAddRecepient screen){
    recipientScreen = screen;
  }

  public void onClick(View view)
  {
      recipientScreen.handleSave();
  }
}
