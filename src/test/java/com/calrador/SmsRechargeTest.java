/*
 * Robolectric tests of the SMS recharge screens: SMSPrepaid fills its mobile field from a picked
 * contact when the field's right end is tapped, and SMSPostpaid sends the recharge text and toasts
 * the outcome of the sent broadcast. The SMS manager, content resolver and toasts are Robolectric
 * shadows, so each outcome is read from them.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsRechargeTest extends AppTestSupport {

    @Test
    public void tapOnTheContactIconPicksAContactsNumberIntoTheMobileField() {
        SMSPrepaid page = Robolectric.buildActivity(SMSPrepaid.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText mobile = page.mobileNoInput;
        // A tap at x=1, the field's left edge, must start nothing; only the tap at getRight() - 1,
        // the right end, starts the ACTION_PICK for a result.
        mobile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 5, 0));
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        mobile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, mobile.getRight() - 1, 5, 0));
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        Uri contact = Uri.parse("content://com.android.contacts/data/7");
        // Fake cursor for the picked contact's data row: moveToFirst succeeds and every column
        // reads "9876543210", so the screen finds the number whatever column it asks for.
        shadowOf(page.getContentResolver()).setCursor(contact, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "9876543210";
            }

            @Override
            public void close() {
            }
        });
        // Delivers the pick's result with the contact's URI as its data, as the contacts app
        // would.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("9876543210", mobile.getText().toString());
    }

    @Test
    public void postpaidSendsTheRechargeSmsAndShowsItsSentStatus() {
        SMSPostpaid page = Robolectric.buildActivity(SMSPostpaid.class).setup().get();
        ((EditText) page.findViewById(R.id.sms_postpaid_mobile)).setText("9800000001");
        ((EditText) page.findViewById(R.id.sms_postpaid_amount)).setText("250");
        page.findViewById(R.id.sms_postpaid_send).performClick();
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The text is "POSTPAID <mobile> <amount>", here "POSTPAID 9800000001 250".
        assertEquals("+910000000002", sms.getDestinationAddress());
        assertEquals("POSTPAID 9800000001 250", sms.getText());
        // The sent PendingIntent's saved intent is broadcast back with RESULT_OK, standing for the
        // platform's report of a sent message.
        assertEquals("SMS delivered", sentStatus(page, shadowOf(sms.getSentIntent()).getSavedIntent(), Activity.RESULT_OK));
    }

    @Test
    public void failedSendShowsNotDelivered() {
        SMSPostpaid page = Robolectric.buildActivity(SMSPostpaid.class).setup().get();
        // No send is needed here: a SENT broadcast carrying RESULT_ERROR_GENERIC_FAILURE alone
        // must toast "SMS not delivered".
        assertEquals("SMS not delivered",
                sentStatus(page, new Intent(SMSPostpaid.SENT), SmsManager.RESULT_ERROR_GENERIC_FAILURE));
    }

    /**
     * Sends the intent as an ordered broadcast whose initial result code is the one given, so the
     * receiver's getResultCode sees it, then idles the main looper so the receiver runs, and
     * returns the latest toast's text.
     */
    static String sentStatus(Activity page, Intent sent, int resultCode) {
        page.sendOrderedBroadcast(sent, null, null, null, resultCode, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
