package com.calrador;

import android.os.Bundle;

/** Voucher entry: its report button opens the voucher report. */
public class VoucherEntry extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_entry);
        findViewById(R.id.voucherReportButton).setOnClickListener(new VoucherReportClickListener(this));
    }
}
