/*
 * Applies the balance parsed by MessagingService on the main thread. When the balance type is 2
 * and the stored balance contains "|", the part after the first "|" is kept, so "125.50" over
 * "100.00|50.00" becomes "125.50|50.00". The screen balance is then refreshed.
 */
package com.calrador.PushNotification;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvalia.BasePage;
import com.norvalia.model.AccountInfo;

@SuppressLint("HandlerLeak")
class NotificationHandler extends Handler {
    final MessagingService service;

    @SuppressLint("HandlerLeak")
    NotificationHandler(MessagingService service, Looper mainLooper) {
        super(mainLooper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        String curBal = MessagingService.balance;

        if (AccountInfo.getBalanceType() == 2 && AccountInfo.getBalance().contains("|")) {
            curBal = curBal + "|" + AccountInfo.getBalance().substring(AccountInfo.getBalance().indexOf("|") + 1);
        }
        AccountInfo.setBalance(curBal);
        BasePage.refreshBalance(this.service.getBaseContext());
    }
}
