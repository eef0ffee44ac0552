/*
 * Runs push messages through MessagingService and checks what follows. A message posts a
 * notification with its title and body, and a "(BAL: ...)" tag in the title updates the balance in
 * AccountInfo. A new token starts TokenRegistrationService, which broadcasts "token_send" locally,
 * or records tokenSent as false in the "session" preferences when it cannot broadcast. deliver
 * starts the service with the message or token as intent extras, and await polls until the effect
 * shows.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrador.PushNotification.MessagingService;
import com.calrador.PushNotification.TokenRegistrationService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norvalia.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest extends AppTestSupport {

    /**
     * With balance type 1 the whole balance becomes the tagged value, so the open HomePage's
     * balance view shows 250.75. The notification posted under id 1 carries the title, and the
     * body as both its text and its big text.
     */
    @Test
    public void messagePostsItsNotificationAndItsBalanceShowsOnTheOpenHomePage() {
        AccountInfo.setBalanceType(1);
        TextView balance = Robolectric.buildActivity(HomePage.class).setup().get().findViewById(R.id.balance);
        deliver(new Intent().putExtra(RemoteMessage.TITLE, "Recharge done (BAL: 250.75)")
                .putExtra(RemoteMessage.BODY, "Prepaid 9800000001 for 100.00 succeeded"));
        await(() -> balance.getText().toString().equals("250.75"));
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getNotification(1);
        assertEquals("Recharge done (BAL: 250.75)", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Prepaid 9800000001 for 100.00 succeeded", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Prepaid 9800000001 for 100.00 succeeded", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    /**
     * With balance type 2 the balance holds two parts split by "|", and only the first is
     * replaced: "250|80" with a tag of 300 becomes "300|80".
     */
    @Test
    public void balanceOfTypeTwoReplacesOnlyItsFirstPart() {
        AccountInfo.setBalanceType(2);
        AccountInfo.setBalance("250|80");
        deliver(new Intent().putExtra(RemoteMessage.TITLE, "Credit (BAL:300)").putExtra(RemoteMessage.BODY, "Credited"));
        await(() -> AccountInfo.getBalance().equals("300|80"));
    }

    /**
     * Messages are passed to onMessageReceived directly instead of through a start command. One
     * with a title but no tag and one with only a data field and no notification both leave the
     * balance unchanged.
     */
    @Test
    public void messageWithoutABalanceTagOrWithoutANotificationLeavesTheBalance() {
        AccountInfo.setBalanceType(1);
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(new Intent().putExtra(RemoteMessage.TITLE, "Paid (BAL: 90)").getExtras()));
        // Idling here runs anything the first, tagged message posted before the balance is reset
        // to 120, so only the two later messages could change it.
        shadowOf(Looper.getMainLooper()).idle();
        AccountInfo.setBalance("120");
        service.onMessageReceived(new RemoteMessage(new Intent().putExtra(RemoteMessage.TITLE, "New offers").getExtras()));
        service.onMessageReceived(new RemoteMessage(new Intent().putExtra("offer", "10% off").getExtras()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120", AccountInfo.getBalance());
    }

    /**
     * A token in the EXTRA_TOKEN extra makes the messaging service start TokenRegistrationService,
     * which the test then runs with that same intent. Its "token_send" broadcast must carry false
     * for both "success_dialog" and "progressNeed"; the reads default to true, so a false value
     * shows each extra was set.
     */
    @Test
    public void newTokenStartsTheRegistrationThatBroadcastsTokenSend() {
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent);
            }
        }, new IntentFilter("token_send"));
        deliver(new Intent().putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-1"));
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(TokenRegistrationService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildService(TokenRegistrationService.class, registration).create().startCommand(0, 1);
        await(() -> !sent.isEmpty());
        assertFalse(sent.get(0).getBooleanExtra("success_dialog", true));
        assertFalse(sent.get(0).getBooleanExtra("progressNeed", true));
    }

    @Test
    public void registrationThatCannotBroadcastRecordsTheTokenAsNotSent() {
        // tokenSent is stored as true first, so waiting until it reads false shows that the
        // failing service wrote it.
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putBoolean("tokenSent", true).commit();
        // Throwing from getApplicationContext stops the service before it can broadcast;
        // ServiceController.of wraps this anonymous instance, since Robolectric cannot build the
        // subclass itself.
        TokenRegistrationService failing = new TokenRegistrationService() {
            @Override
            public Context getApplicationContext() {
                throw new IllegalStateException("no application");
            }
        };
        ServiceController.of(failing, new Intent()).create().startCommand(0, 1);
        await(() -> !app.getSharedPreferences("session", Context.MODE_PRIVATE).getBoolean("tokenSent", true));
    }

    /**
     * Builds MessagingService with the intent and runs create and then startCommand, so the
     * service receives the message or token through a start command rather than a direct
     * onMessageReceived call.
     */
    static void deliver(Intent start) {
        Robolectric.buildService(MessagingService.class, start).create().startCommand(0, 1);
    }
}
