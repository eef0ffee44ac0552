package com.norvalia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

/** Shows the number and the customer mobile of a transaction whose complaint icon was tapped. */
public class ServiceInfoDialog extends DialogFragment {
    final Context context;
    final String transactionNo;
    final String mobileNo;

    public ServiceInfoDialog(Context context, String transactionNo, String mobileNo) {
        this.context = context;
        this.transactionNo = transactionNo;
        this.mobileNo = mobileNo;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(context).setTitle(R.string.service_info)
                .setMessage(context.getString(R.string.trn_no) + ": " + transactionNo + "\n"
                        + context.getString(R.string.mobile_no) + ": " + mobileNo)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
