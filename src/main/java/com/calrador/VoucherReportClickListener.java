/*
 * Opens the voucher reports input screen on top of the current one, with the extra activity_name
 * set to "VoucherEntry".
 */
package com.calrador;

import android.content.Intent;
import android.view.View;

class VoucherReportClickListener implements View.OnClickListener {
    final VoucherEntry activity;

    VoucherReportClickListener(VoucherEntry entry) {
        this.activity = entry;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(activity, VoucherReportsInput.class);
        intent.putExtra("activity_name", "VoucherEntry");
        activity.startActivity(intent);
    }

}
