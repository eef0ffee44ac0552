package com.norvalia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

/**
 * Shows the number and the customer mobile of a transaction whose complaint icon was tapped. They
 * are kept in its arguments, so the framework can make it again with the empty constructor.
 */
public class ServiceInfoDialog extends DialogFragment {
    public ServiceInfoDialog() {
    }

    public ServiceInfoDialog(Context context, String transactionNo, String mobileNo) {
        Bundle arguments = new Bundle();
        arguments.putString("trnNo", transactionNo);
        arguments.putString("mobileNo", mobileNo);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.service_info)
                .setMessage(getString(R.string.trn_no) + ": " + getArguments().getString("trnNo") + "\n"
                        + getString(R.string.mobile_no) + ": " + getArguments().getString("mobileNo"))
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
