package com.calrador;

import android.os.Bundle;
import android.widget.TextView;

import com.norvalia.model.AccountInfo;

/** The screen after login: shows the account's balance. */
public class HomePage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        ((TextView) findViewById(R.id.balance)).setText(AccountInfo.getBalance());
    }
}
