/*
 * Robolectric tests of the forgot-password screen. submit fills the mobile, SMS PIN and email
 * inputs, clicks submit and waits for the answer. Each test then reads the latest dialog's message
 * and, for answers from the server, its icon. One test points stubs.server at a port with no
 * listener to reach the no-connection message.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends AppTestSupport {

    @Test
    public void knownMobileAndPinGetTheSuccessMessageAndOthersTheServersError() {
        ForgetPwd page = Robolectric.buildActivity(ForgetPwd.class).setup().get();
        // Mobile 9800000001 with PIN 4321 is known to the test server. The message names the user
        // and both destinations, with the success icon.
        submit(page, "9800000001", "4321", "rt1001@shop.example");
        assertEquals("The password of RT1001 has been sent to 9800000001 and rt1001@shop.example", dialogMessage());
        assertEquals(R.drawable.success, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
        // The same mobile with a wrong PIN gets the server's error text, with the error icon.
        submit(page, "9800000001", "1111", "");
        assertEquals("Invalid Mobile Number or SMS PIN", dialogMessage());
        assertEquals(R.drawable.error, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
    }

    @Test
    public void eachInvalidFieldShowsItsOwnMessageAndSendsNothing() {
        ForgetPwd page = Robolectric.buildActivity(ForgetPwd.class).setup().get();
        // Each submit breaks one rule: empty mobile, empty PIN, a 9-digit mobile, then an email
        // with nothing after the @. Each must give its own string resource.
        submit(page, "", "4321", "");
        assertEquals(page.getString(R.string.plsentermobileno), dialogMessage());
        submit(page, "9800000001", "", "");
        assertEquals(page.getString(R.string.plsentersmspin), dialogMessage());
        submit(page, "980000000", "4321", "");
        assertEquals(page.getString(R.string.plsenterdigitmobno), dialogMessage());
        submit(page, "9800000001", "4321", "rt1001@");
        assertEquals(page.getString(R.string.plsenteremailformat), dialogMessage());
        // None of the four submits reached the server, since no progress dialog was ever shown.
        assertEquals(0, requestsSent());
    }

    @Test
    public void unreachableServerShowsTheMessageForNoConnection() {
        // Nothing listens on localhost port 1, so the connection fails; startServer sets the
        // property again before the next test.
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        submit(Robolectric.buildActivity(ForgetPwd.class).setup().get(), "9800000001", "4321", "");
        assertEquals("ForgetPwd  Please check your internet connection.", dialogMessage());
    }

    static void submit(ForgetPwd page, String mobile, String pin, String email) {
        ((EditText) page.findViewById(R.id.mobileno)).setText(mobile);
        ((EditText) page.findViewById(R.id.smspin)).setText(pin);
        ((EditText) page.findViewById(R.id.email)).setText(email);
        page.findViewById(R.id.forgetpwd_submit).performClick();
        // The wait also serves the validation cases, where no progress dialog appears and it
        // returns at once.
        awaitAnswer();
    }
}
