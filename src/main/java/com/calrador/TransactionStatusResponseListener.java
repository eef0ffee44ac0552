package com.calrador;

import android.content.Intent;

import com.norvalia.BasePage;
import com.norvalia.callback.ResponseCallback;
import com.norvalia.model.ResponseInfo;

import java.util.Objects;

/**
 * Opens LastRecharge over the transactions found, its Back leading to the returnPage that opened the
 * search ("report" from ReportList), else home; else shows the server's message.
 */
class TransactionStatusResponseListener implements ResponseCallback {
    final TransactionStatusClickListener owner;

    TransactionStatusResponseListener(TransactionStatusClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onResponse(String response) {
        if (ResponseInfo.getStatus().equals("0")) {
            owner.activity.startActivity(new Intent(owner.activity, LastRecharge.class).putExtra("returnPage",
                    Objects.toString(owner.activity.getIntent().getStringExtra("returnPage"), "home")));
        } else {
            BasePage.showMessageDialog(owner.activity, ResponseInfo.getMessage(), R.drawable.error);
        }
    }
}
