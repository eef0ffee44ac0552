/*
 * Handles the offline report reply. A status of "0" in the shared ResponseData opens OSerReport
 * for result with request code 50 and a slide transition. Any other status shows the server's
 * message as an error. The list argument is not put into the intent.
 */
package com.calrador;

import android.content.Intent;

import com.norvalia.BasePage;
import com.norvalia.callback.ReportListCallback;
import com.norvalia.model.OfflineReportItem;
import com.norvalia.model.ResponseData;

import java.util.ArrayList;

class OfflineReportResponseListener implements ReportListCallback {
    final OfflineReportClickListener owner;

    OfflineReportResponseListener(OfflineReportClickListener listener) {
        this.owner = listener;
    }

    @Override public void onResponse(ArrayList<OfflineReportItem> arrlist) {
        if (ResponseData.getStatus().equals("0")) {
            Intent intent = new Intent(owner.activity, OSerReport.class);
            owner.activity.startActivityForResult(intent, 50);
            owner.activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        } else {
            BasePage.showMessageDialog(owner.activity, ResponseData.getMessage(), R.drawable.error);
        }
    }


}
