package com.calrador;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The forgot-password screen: mobile number, SMS pin and e-mail, sent to the server by its submit button. */
public class ForgetPwd extends AppCompatActivity {
    BaseActivity baseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpwd);
        baseActivity = new BaseActivity();
        findViewById(R.id.forgetpwd_submit).setOnClickListener(new ForgotPasswordClickListener(this));
    }
}
