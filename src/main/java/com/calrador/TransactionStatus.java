package com.calrador;

import android.os.Bundle;
import android.widget.EditText;

/** Recharge status: finds the transactions of a transaction number or of a customer mobile. */
public class TransactionStatus extends BaseActivity {
    EditText transactionNoInput;
    EditText customerMobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_status);
        transactionNoInput = findViewById(R.id.transactionNoInput);
        customerMobileInput = findViewById(R.id.customerMobileInput);
        findViewById(R.id.transactionStatusSearch).setOnClickListener(new TransactionStatusClickListener(this));
    }
}
