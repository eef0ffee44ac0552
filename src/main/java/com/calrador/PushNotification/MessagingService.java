/*
 * Receives push messages, shows each one as a system notification, and pulls a balance amount out
 * of the notification title. When the title holds a balance tag, the amount goes into the static
 * balance field. An empty message is then posted to NotificationHandler on the main looper, which
 * copies the amount into the account model and refreshes the screen. A new push token starts
 * TokenRegistrationService. Every notification is posted under the same id, so a newer one
 * replaces the one shown.
 */
package com.calrador.PushNotification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calrador.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.crash.report.ErrorReporter;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Matches a tag such as "(BAL: 125.50)" or "(BAL:40)" anywhere in the title, allowing at most
     * one space after the colon. Group 1 captures the whole number with its optional decimal part,
     * so the first example yields "125.50".
     */
    static String balancePattern = "\\(BAL:\\s?(([0-9]+)(\\.\\d+)?)\\)";
    /**
     * Shared with NotificationHandler, which reads it on the main thread. A title without a match
     * leaves the previous amount in place and applies nothing.
     */
    static String balance = "";
    /**
     * Compiled again from balancePattern each time a message arrives, and only used inside
     * onMessageReceived.
     */
    Pattern compiledPattern;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0 && remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

        try {
            // Messages without a notification part are neither parsed nor shown by this block.
            if (remoteMessage.getNotification() != null) {
                compiledPattern = Pattern.compile(balancePattern);
                Matcher matcher = compiledPattern.matcher(remoteMessage.getNotification().getTitle());
                // find() searches the whole title, so text before or after the tag does not stop a
                // match.
                if (matcher.find()) {
                    balance = matcher.group(1);

                    if (balance != null && !balance.isEmpty()) {
                        // The handler runs handleMessage on the main thread, where the account
                        // model and UI are updated. handleMessage does not inspect the what value
                        // 1.
                        new NotificationHandler(this, Looper.getMainLooper()).sendEmptyMessage(1);
                    }
                }

                showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
            }
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught here; it is printed and handed to the crash
            // reporter.
            e.printStackTrace();
            ErrorReporter.report(e);
        }
    }

    private void showNotification(String title, String msg) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mNotifyBuilder;
        NotificationManager mNotificationManager;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

            mNotifyBuilder = new NotificationCompat.Builder(this);
            mNotifyBuilder.setSmallIcon(R.drawable.icon);
            mNotifyBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
            mNotifyBuilder.setContentText(msg);
            mNotifyBuilder.setContentTitle(title);
            mNotifyBuilder.setAutoCancel(true);
            // 1 is the value of NotificationCompat.PRIORITY_HIGH.
            mNotifyBuilder.setPriority(1);
            mNotifyBuilder.setSound(defaultSoundUri);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(msg);
            mNotifyBuilder.setStyle(bigText);
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Every notification shares id 1, so each call replaces the one currently shown
            // instead of adding another.
            mNotificationManager.notify(1, mNotifyBuilder.build());
        } else {
            mNotifyBuilder = new NotificationCompat.Builder(this);
            mNotifyBuilder.setSmallIcon(R.drawable.icon);
            mNotifyBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon));
            mNotifyBuilder.setContentText(msg);
            mNotifyBuilder.setContentTitle(title);
            mNotifyBuilder.setAutoCancel(true);
            mNotifyBuilder.setPriority(1);
            mNotifyBuilder.setSound(defaultSoundUri);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(msg);
            mNotifyBuilder.setStyle(bigText);
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(1, mNotifyBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token is not put into this intent, and the started service does its work on its
        // own worker thread.
        Intent i = new Intent(this, TokenRegistrationService.class);
        startService(i);
    }
}
