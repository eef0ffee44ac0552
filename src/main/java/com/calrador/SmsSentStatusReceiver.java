/*
 * Receives the result broadcast for a sent SMS and shows a toast. Result code -1, which is
 * Activity.RESULT_OK, shows "SMS delivered"; every other code shows "SMS not delivered".
 */
package com.calrador;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsSentStatusReceiver extends BroadcastReceiver {
    final SMSPostpaid activity;

    SmsSentStatusReceiver(SMSPostpaid postpaid) {
        this.activity = postpaid;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (getResultCode()) {
            case -1:
                Toast.makeText(activity.getBaseContext(),"SMS delivered",Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity.getBaseContext(),"SMS not delivered",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
