/*
 * Robolectric tests of the app's outer flow: the launch tab host and its two tabs, the
 * uncaught-exception handler in place once the login screen starts, and the home screen's menu.
 * Each test gets the server and settings that AppTestSupport prepares before it. Screens that were
 * opened are read one by one from the application's queue of started intents through nextStarted.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import com.norvalia.AppSettings;
import com.prinefen.MoneyTransferAddKYCDetail;
import com.prinefen.MoneyTransferAddRecepient;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest extends AppTestSupport {

    @Test
    public void startShowsLoginAndEnquiryTabsAndReportsTabChanges() {
        // The launcher tab host opens with the login tab current, so the username input is on
        // screen.
        LoginEnquiryTab tab = startApp();
        TabWidget tabs = tab.getTabHost().getTabWidget();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Login", ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("Enquiry", ((TextView) tabs.getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());
        assertTrue(loginScreen(tab).usernameInput.isShown());

        // System.out is swapped for a buffer only around the tab switch, so the buffer holds just
        // what the tab change prints. The finally restores the real stream even if the switch
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            tab.getTabHost().setCurrentTab(1);
        } finally {
            System.setOut(out);
        }
        // trim drops any trailing line break, so exactly tab2 must have been printed.
        assertEquals("tab2", printed.toString().trim());
        assertTrue(tab.getCurrentActivity() instanceof Enquiry);
    }

    @Test
    public void crashRestartsAtTheStartScreenThenReachesTheFormerHandler() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] reached = new Throwable[1];
        // This handler plays the former default; the one-slot array lets the lambda record the
        // throwable that reaches it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reached[0] = error);
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            RuntimeException crash = new RuntimeException("crash");
            // Calls whatever handler is the default after LoginActivity has started. It must pass
            // the very same throwable on to the handler set above.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, reached[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
        // The crash must also have queued a start of the launch tab host, with
        // FLAG_ACTIVITY_NEW_TASK set, which masking the flags checks.
        Intent restart = nextStarted();
        assertEquals(LoginEnquiryTab.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void homeMenuOpensEachScreenAndLogoutReturnsToTheStartScreen() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // items and screens are parallel arrays: the menu item at index i must open the screen at
        // index i.
        int[] items = {R.id.action_reports, R.id.action_sms_prepaid, R.id.action_sms_postpaid, R.id.action_services,
                R.id.action_chat, R.id.action_kyc_detail, R.id.action_add_recipient};
        Class<?>[] screens = {ReportList.class, SMSPrepaid.class, SMSPostpaid.class, OServicesInput.class,
                Chat_main_Activity.class, MoneyTransferAddKYCDetail.class, MoneyTransferAddRecepient.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the KYC entry carries origin MTH; every other screen must get no origin extra
            // at all.
            assertEquals(items[i] == R.id.action_kyc_detail ? "MTH" : null, opened.getStringExtra("origin"));
        }
        shadowOf(home).clickMenuItem(R.id.action_recharge_status);
        // This intent is resolved through the package manager rather than read from its component.
        assertEquals(TransactionStatus.class.getName(), resolve(nextStarted()));
        // Checks one user type at retailerType and one just below it. The status item must be
        // visible only when the type is at least retailerType.
        for (int type : new int[]{AppSettings.retailerType, AppSettings.retailerType - 1}) {
            AppSettings.userType = type;
            RoboMenu menu = new RoboMenu(home);
            home.onCreateOptionsMenu(menu);
            assertEquals(type >= AppSettings.retailerType, menu.findItem(R.id.action_recharge_status).isVisible());
        }

        shadowOf(home).clickMenuItem(R.id.action_signout);
        // Idling the main looper lets queued sign-out work run before the started screen and the
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginEnquiryTab.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
