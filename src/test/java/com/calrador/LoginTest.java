/*
 * Robolectric tests of logging in against the test server's accounts. A right login starts
 * HomePage and fills Constants.serviceGridList; a stored theme or a lower service level changes
 * that grid. Wrong, unreachable or incomplete logins show a message instead. assertGrid compares
 * the grid's titles and icon resources, in order, with expected arrays. Each test relies on
 * AppTestSupport setting the green theme and the top service level first.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.ServiceListLoader;
import com.norvalia.model.GridItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    @Test
    public void rightLoginOpensHomeWithBalanceAndGreenGridOfAllowedServices() {
        // RT1001 with secret1 is an account in the test data; its home screen shows 1500.00 and
        // three services.
        login(loginScreen(startApp()), "RT1001", "secret1");
        Intent home = nextStarted();
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        HomePage page = Robolectric.buildActivity(HomePage.class, home).setup().get();
        assertEquals("1500.00", ((TextView) page.findViewById(R.id.balance)).getText().toString());
        assertGrid(new String[]{"Prepaid", "DTH", "Utility Bills"},
                new int[]{R.drawable.green_prepaid, R.drawable.green_dth, R.drawable.green_utility});
    }

    @Test
    public void storedThemeGivesItsIconsAndLowerLevelsTheirLists() {
        ContentValues theme = new ContentValues();
        theme.put("Themename", "Theme Red");
        // A Theme Red row in the theme table wins over the green theme set before the test, so the
        // grid gets red icons.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertRow(DatabaseHelper.themeTable, theme);
        login(loginScreen(startApp()), "RT1001", "secret1");
        assertGrid(new String[]{"Prepaid", "DTH", "Utility Bills"},
                new int[]{R.drawable.red_prepaid, R.drawable.red_dth, R.drawable.red_utility});
        // Two levels below the top, reloading the names leaves Prepaid and DTH with plain icons;
        // one level below leaves only Prepaid.
        Constants.serviceLevel = Constants.topServiceLevel - 2;
        ServiceListLoader.loadServiceNames();
        assertGrid(new String[]{"Prepaid", "DTH"}, new int[]{R.drawable.service_first, R.drawable.service_second});
        Constants.serviceLevel = Constants.topServiceLevel - 1;
        ServiceListLoader.loadServiceNames();
        assertGrid(new String[]{"Prepaid"}, new int[]{R.drawable.service_first});
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(loginScreen(startApp()), "RT1001", "wrong");
        assertEquals("Invalid User ID or Password", dialogMessage());
        // A failed login starts no screen, so the queue of started intents is empty.
        assertNull(nextStarted());
    }

    @Test
    public void unreachableServiceShowsTheLoginCodeWithTheError() {
        // Nothing listens on port 1, so the request fails and the message is 121 followed by the
        // generic error.
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        login(loginScreen(startApp()), "RT1001", "secret1");
        assertEquals("121  An error occurred.", dialogMessage());
    }

    @Test
    public void emptyFieldShowsAMessageAndSendsNothing() {
        LoginActivity login = loginScreen(startApp());
        login.usernameInput.setText("RT1001");
        // Clicking with the password empty is stopped before sending: the message is the password
        // prompt and no progress dialog was ever shown.
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.plsenterpassword), dialogMessage());
        assertEquals(0, requestsSent());
    }

    @Test
    public void rememberedLoginFillsTheFieldsAtNextStart() {
        LoginActivity first = loginScreen(startApp());
        // Ticking remember before logging in makes the next startApp prefill both fields and tick
        // the box again.
        first.rememberCheckBox.setChecked(true);
        login(first, "RT1002", "secret2");
        LoginActivity next = loginScreen(startApp());
        assertEquals("RT1002", next.usernameInput.getText().toString());
        assertEquals("secret2", next.passwordInput.getText().toString());
        assertTrue(next.rememberCheckBox.isChecked());
    }

    @Test
    public void loginScreenActions() {
        LoginEnquiryTab tab = startApp();
        LoginActivity login = loginScreen(tab);
        // The password input drops quotes and spaces, so a'b c"d is stored as abcd.
        login.passwordInput.setText("a'b c\"d");
        assertEquals("abcd", login.passwordInput.getText().toString());

        // The contact phone opens the dialer with the number rather than placing a call.
        login.contactPhone.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+910000000000", dial.getData().toString());

        login.forgotPasswordText.performClick();
        assertEquals(ForgetPwd.class.getName(), nextStarted().getComponent().getClassName());

        // Back asks before exiting; the positive button must finish the login screen, which await
        // polls for.
        login.onBackPressed();
        assertEquals("Do you want to exit?", dialogMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(login::isFinishing);
    }

    static void assertGrid(String[] titles, int[] icons) {
        // Titles and icons are gathered in grid order, so the order is checked as well as the
        // contents.
        List<String> shownTitles = new ArrayList<>();
        List<Integer> shownIcons = new ArrayList<>();
        for (GridItem item : Constants.serviceGridList) {
            shownTitles.add(item.getTitle());
            shownIcons.add(item.getImageRes());
        }
        assertEquals(List.of(titles), shownTitles);
        List<Integer> expected = new ArrayList<>();
        for (int icon : icons) {
            expected.add(icon);
        }
        assertEquals(expected, shownIcons);
    }
}
