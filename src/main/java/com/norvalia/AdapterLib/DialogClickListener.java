/*
 * Shows a transaction's detail dialog on click. It reads the transaction and mobile numbers for
 * the stored row position from the adapter at click time, then shows the dialog through the
 * hosting activity's fragment manager.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;

import util.crash.report.ErrorReporter;

import com.norvalia.ServiceInfoDialog;

class DialogClickListener implements View.OnClickListener {

    final int position;
    final TransactionAdapter adapter;

    DialogClickListener(TransactionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try
        {
            FragmentManager fm = ((Activity) adapter.context).getFragmentManager();

            ServiceInfoDialog serviceInfoDialog = new ServiceInfoDialog(
                    adapter.context,
                    adapter.items.get(position).getTransactionNo(),
                    adapter.items.get(position).getMobileNo());
            serviceInfoDialog.show(fm, "dialog");
        }
        catch (Exception ex)
        {
            // Any failure, such as a context that is not an Activity or a position past the list's
            // end, is logged and reported, so the click does nothing visible.
            ex.printStackTrace();
            ErrorReporter.report(ex);
        }
    }
}
