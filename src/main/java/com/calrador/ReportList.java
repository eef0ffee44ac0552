package com.calrador;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The list of reports: Recharge Status, Offline Report and Voucher Entry, each opening its screen. A
 * recharge status found from here opens the mini statement with returnPage "report".
 */
public class ReportList extends BaseActivity {
    static final Class<?>[] reportScreens = {TransactionStatus.class, OSerRptInput.class, VoucherEntry.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView reports = new ListView(this);
        reports.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[]{
                getString(R.string.recharge_status), getString(R.string.offline_report), getString(R.string.voucher_entry)}));
        reports.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, reportScreens[position]).putExtra("returnPage", "report")));
        setContentView(reports);
    }
}
