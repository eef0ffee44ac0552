/*
 * Sends a postpaid recharge as an SMS and reports its sent status through SmsSentStatusReceiver,
 * which is registered for the "SMS_SENT" action in onCreate and unregistered in onDestroy.
 */
package com.calrador;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.widget.EditText;

/** SMS postpaid recharge: sends the recharge SMS and shows its sent status. */
public class SMSPostpaid extends BaseActivity {
    static final String SENT = "SMS_SENT";
    final SmsSentStatusReceiver sentStatusReceiver = new SmsSentStatusReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_postpaid);
        registerReceiver(sentStatusReceiver, new IntentFilter(SENT), RECEIVER_NOT_EXPORTED);
        EditText mobile = findViewById(R.id.sms_postpaid_mobile);
        EditText amount = findViewById(R.id.sms_postpaid_amount);
        findViewById(R.id.sms_postpaid_send).setOnClickListener(v -> {
            // setPackage keeps the sent broadcast within this app, matching the unexported
            // receiver; request code 0 means every send reuses the same PendingIntent.
            PendingIntent sent = PendingIntent.getBroadcast(this, 0, new Intent(SENT).setPackage(getPackageName()),
                    PendingIntent.FLAG_IMMUTABLE);
            // The text is "POSTPAID", the mobile and the amount split by single spaces, e.g.
            // "POSTPAID 12345 100"; no delivery intent is passed, so only the sent status is
            // reported.
            SmsManager.getDefault().sendTextMessage(getString(R.string.sms_number), null,
                    "POSTPAID " + mobile.getText() + " " + amount.getText(), sent, null);
        });
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(sentStatusReceiver);
        super.onDestroy();
    }
}
