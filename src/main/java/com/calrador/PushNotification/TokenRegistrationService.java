/*
 * Runs on an IntentService worker thread and broadcasts a local "token_send" intent, with
 * success_dialog and progressNeed both false, to receivers in the same process.
 */
package com.calrador.PushNotification;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;

import util.crash.report.ErrorReporter;

public class TokenRegistrationService extends IntentService {

    SessionManage sessionManager;

    public TokenRegistrationService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        sessionManager = new SessionManage(this);
        try {
            Intent intent1 = new Intent("token_send");
            intent1.putExtra("success_dialog", false);
            intent1.putExtra("progressNeed", false);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent1);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(e);
            // If sending the broadcast throws, the error is reported and the session records the
            // token as not sent.
            sessionManager.setTokenSent(false);
        }
    }
}
