/*
 * Base class for the Robolectric tests. Before each test it starts a ServiceServer from
 * stubs/service-data.tsv, points the app at it through the stubs.server system property, and sets
 * the theme, the service level and the storage state; after each test it stops the server. Its
 * static helpers start the launch screen, log in, read dialogs and started intents, and wait by
 * polling the main looper until no progress dialog is showing.
 */
package com.calrador;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.norvalia.AppSettings;
import com.norvalia.Constants;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.ServiceServer;

/** Shared by the tests: the web service stand-in, the app started at its launcher, and waits. */
public abstract class AppTestSupport {
    ServiceServer server;

    @Before
    public void startServer() throws Exception {
        // Given port 0, the server's actual port is read back through port() to build the URL.
        server = new ServiceServer(0, Path.of("stubs/service-data.tsv"));
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.port());
        AppSettings.themeName = "Theme Green";
        // Every test starts at the top service level; LoginTest lowers it to check shorter service
        // lists.
        Constants.serviceLevel = Constants.topServiceLevel;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // images go to the test's own folder
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static LoginEnquiryTab startApp() {
        return Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
    }

    static LoginActivity loginScreen(LoginEnquiryTab tab) {
        // The tab host's current activity is the login screen while the login tab is current,
        // which holds right after startApp.
        return (LoginActivity) tab.getCurrentActivity();
    }

    static void login(LoginActivity login, String user, String password) {
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // Waits until the login request's progress dialog is gone, so callers can then read the
        // resulting dialog or started screen.
        awaitAnswer();
    }

    /** Logs in and opens HomePage. */
    static HomePage home(String user, String password) {
        login(loginScreen(startApp()), user, password);
        // Takes the next started intent as the one the login started, so this needs a login that
        // succeeds.
        return Robolectric.buildActivity(HomePage.class, nextStarted()).setup().get();
    }

    /** Waits until no request's progress dialog is showing. */
    static void awaitAnswer() {
        // Done when the latest dialog is not a progress dialog, or has been dismissed. With no
        // dialog at all, instanceof is false, so validation errors return at once.
        await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    static void await(BooleanSupplier done) {
        // Allows a 10 second budget. Each pass sleeps 10 ms, then idles the main looper so
        // callbacks posted by the request can run; past the deadline the assert fails with timed
        // out.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked exception, so await and its callers need no
                // throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The number of requests sent so far: each shows a progress dialog. */
    static long requestsSent() {
        // Counts the progress dialogs among all dialogs shown so far, so 0 means no request was
        // started.
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof ProgressDialog).count();
    }

    /** The name of the screen that the intent opens. */
    static String resolve(Intent intent) {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    static Intent nextStarted() {
        // Each call takes one intent off the application's queue of started activities, returning
        // null once it is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
