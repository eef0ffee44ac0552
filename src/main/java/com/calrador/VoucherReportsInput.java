package com.calrador;

import androidx.appcompat.app.AppCompatActivity;

/** The voucher report: a plain screen with its title. */
public class VoucherReportsInput extends AppCompatActivity {
}
