package com.google.firebase.messaging;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Firebase's messaging service: each start intent is handled on a worker thread. One
 * with the string extra EXTRA_TOKEN hands that new token to onNewToken; any other is a push message
 * (see RemoteMessage) handed to onMessageReceived.
 */
public class FirebaseMessagingService extends IntentService {
    public static final String EXTRA_TOKEN = "token";

    public FirebaseMessagingService() {
        super("FirebaseMessagingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
            onNewToken(token);
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with each new registration token. */
    public void onNewToken(String token) {
    }
}
