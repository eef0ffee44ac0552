package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTest extends AppTestSupport {

    @Test
    public void startShowsLoginAndEnquiryTabsAndReportsTabChanges() {
        LoginEnquiryTab tab = startApp();
        TabWidget tabs = tab.getTabHost().getTabWidget();
        assertEquals(2, tabs.getTabCount());
        assertEquals("Login", ((TextView) tabs.getChildTabViewAt(0).findViewById(android.R.id.title)).getText().toString());
        assertEquals("Enquiry", ((TextView) tabs.getChildTabViewAt(1).findViewById(android.R.id.title)).getText().toString());
        assertTrue(loginScreen(tab).usernameInput.isShown());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            tab.getTabHost().setCurrentTab(1);
        } finally {
            System.setOut(out);
        }
        assertEquals("tab2", printed.toString().trim());
        assertTrue(tab.getCurrentActivity() instanceof Enquiry);
    }

    @Test
    public void crashRestartsAtTheStartScreenThenReachesTheFormerHandler() {
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] reached = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reached[0] = error);
        try {
            Robolectric.buildActivity(LoginActivity.class).setup();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, reached[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
        Intent restart = nextStarted();
        assertEquals(LoginEnquiryTab.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void logoutFromTheDrawerMenuReturnsToTheStartScreen() {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        Intent logout = new Intent("drawer_menu").putExtra("menu_name", home.getString(R.string.btn_logout));
        b.m.a.b_2.a(home).a(logout);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginEnquiryTab.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
