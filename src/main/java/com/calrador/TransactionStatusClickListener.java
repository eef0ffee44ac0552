/*
 * Starts a transaction status lookup from the TransactionStatus screen, which accepts either a
 * transaction number or a customer mobile number, but not both. When exactly one is filled and the
 * device is online, it runs a TransactionStatusTask for GetTransactionStatus, with the reply going
 * to TransactionStatusResponseListener.
 */
package com.calrador;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.tasks.TransactionStatusTask;

import util.crash.report.ErrorReporter;

class TransactionStatusClickListener implements View.OnClickListener {
    final TransactionStatus activity;

    TransactionStatusClickListener(TransactionStatus status) {
        this.activity = status;
    }

    @Override public void onClick(View v) {
        String trnNo = activity.transactionNoInput.getText().toString();
        String statusTrnNo = activity.customerMobileInput.getText().toString();
        // Exactly one field must be filled; both filled or both empty shows a dialog. For example,
        // number "1234" with an empty mobile field goes ahead.
        if (trnNo.length() > 0 && statusTrnNo.length() > 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsenterone), R.drawable.error);
        } else if (trnNo.length() == 0 && statusTrnNo.length() == 0) {
            BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.plsenteranyone), R.drawable.error);
        } else {
            try {
                if (BasePage.isInternetConnected(activity)) {
                    // Both texts are passed as read, so the unused one goes as an empty string,
                    // followed by a fixed list of field names for the task.
                    new TransactionStatusTask(this.activity, new TransactionStatusResponseListener(this), activity.transactionNoInput.getText().toString(), activity.customerMobileInput.getText().toString(), "TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT", "STATUSTEXT", "SERVICENAME", "SERVICEID", "SERVICETYPE", "OPRID").callService("GetTransactionStatus");
                } else {
                    BasePage.showMessageDialog(activity, activity.getResources().getString(R.string.checkinternet), R.drawable.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            }
        }
    }

}
