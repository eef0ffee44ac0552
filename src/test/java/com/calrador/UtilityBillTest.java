/*
 * Robolectric tests of the utility bill flow: the home grid opens the utilities grid, whose tiles
 * open a list of stored services, whose rows open a detail form built from the server's fields.
 * The detail tests cover the location it keeps, asking again after a denied permission or a
 * disabled provider, failed requests, and a bill fetch that fills the amount. Server and location
 * work finishes asynchronously, so each step waits with await for a visible effect before
 * asserting. The static helpers at the end build the intents and screens the tests share.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AdapterLib.OserList;
import com.norvalia.IdRes;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.OSerDynamicOpt;
import com.norvalia.model.AppConfig;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilityBillTest extends AppTestSupport {

    @Test
    public void homeGridOfLoginOpensUtilityServices() {
        // Tile 2 of the RT1001 home grid is "Utility Bills"; the click passes 2 as both position
        // and id.
        HomePage home = home("RT1001", "secret1");
        GridView grid = home.findViewById(R.id.service_grid);
        View tile = grid.getAdapter().getView(2, null, grid);
        assertEquals("Utility Bills", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        grid.performItemClick(tile, 2, 2);
        assertEquals(OSerDynamicOpt.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void utilitiesGridOpensListHomeStartAndRechargeStatus() {
        startApp();
        OSerDynamicOpt utilities = Robolectric.buildActivity(OSerDynamicOpt.class).setup().get();
        GridView grid = utilities.findViewById(IdRes.gridView1);
        // Six tiles: index 5, the last, is Water, and its click passes that index as the list
        // intent's "KEY" extra.
        assertEquals(6, grid.getAdapter().getCount());
        View water = grid.getAdapter().getView(5, null, grid);
        assertEquals("Water", ((TextView) water.findViewById(IdRes.item_text)).getText().toString());
        water.performClick();
        Intent list = nextStarted();
        assertEquals(OserList.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("KEY", -1));

        // Back starts HomePage through the action "com.calrador.HomePage"; assertOpens checks both
        // the action and the class the intent resolves to.
        utilities.onBackPressed();
        assertOpens(HomePage.class, nextStarted(), "com.calrador.HomePage");
        shadowOf(utilities).clickMenuItem(IdRes.action_recharge_status);
        assertEquals("com.calrador.TransactionStatus", nextStarted().getAction());
        shadowOf(utilities).clickMenuItem(IdRes.action_signout);
        // Sign-out starts the login screen only after asynchronous work, so the test waits until a
        // started activity is queued.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginEnquiryTab.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serviceListShowsStoredServicesWithImagesAndOpensDetail() {
        // Storage permissions come before the login so the list can save service 301's image as
        // 301.jpg in the AppConfig folder on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        login(loginScreen(startApp()), "RT1001", "secret1");
        File image = new File(Environment.getExternalStorageDirectory(), AppConfig.getFolderName() + "/301.jpg");
        // The first opening only makes the image file appear; the list is opened again once it
        // exists, so its row shows the bitmap created from that file.
        OserList list = openList(0);
        await(image::exists);
        ListView rows = openList(0).findViewById(IdRes.utilityservice_list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("City Electricity", ((TextView) row.findViewById(IdRes.heading)).getText().toString());
        Drawable shown = ((ImageView) row.findViewById(IdRes.img)).getDrawable();
        assertEquals(image.getPath(), shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromPath());

        rows.performItemClick(row, 0, 0);
        // The started intent is read from the activity that owns the list rows, the second list
        // opened, not from the application.
        Intent detail = shadowOf((Activity) rows.getContext()).getNextStartedActivity();
        assertEquals(OSerDynamicDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("ServiceId"));
        assertEquals("City Electricity", detail.getStringExtra("ServiceName"));
        // Back from the first list returns to the utilities grid.
        list.onBackPressed();
        assertEquals(OSerDynamicOpt.class.getName(), nextStarted().getComponent().getClassName());

        // Key 5, Water, has no stored services, so its list shows the not-found view.
        assertEquals(View.VISIBLE, openList(5).findViewById(IdRes.service_not_found).getVisibility());
    }

    @Test
    public void serviceDetailShowsFieldsAndRowsAndKeepsTheLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ViewGroup form = openDetail("301");
        assertEquals("Consumer Number", ((EditText) form.findViewWithTag("txtField1")).getHint().toString());
        assertEquals("Amount", ((EditText) form.findViewWithTag("txtField2")).getHint().toString());
        // The form's third child is a spinner whose rows load after the form, so the test waits
        // for all three before reading "South Zone" and checking that the progress dialog is
        // closed.
        Spinner rows = (Spinner) form.getChildAt(2);
        await(() -> rows.getAdapter().getCount() == 3);
        assertEquals("South Zone", ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(IdRes.desc)).getText());
        assertNoProgressDialog();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf((LocationManager) form.getContext().getSystemService(Activity.LOCATION_SERVICE)).simulateLocation(fix);
        // The detail keeps the latitude as a string in a private static field, so it is read by
        // reflection with get(null) until the simulated fix's "12.5" appears.
        java.lang.reflect.Field latitude = OSerDynamicDetail.class.getDeclaredField("latitude");
        latitude.setAccessible(true);
        await(() -> {
            try {
                return "12.5".equals(latitude.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void deniedPermissionAndDisabledProviderAskAgain() {
        // No location permission is granted, so the screen requests it; the last request is kept
        // so that a new one after the denial can be told apart.
        OSerDynamicDetail detail = (OSerDynamicDetail) openDetail("301").getContext();
        Object asked = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(7101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> shadowOf(detail).getLastRequestedPermission() != asked);

        // Granted, but with the GPS provider off, the screen opens the location settings, and a
        // cancelled return from them must open the settings again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) detail.getSystemService(Activity.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        detail.onRequestPermissionsResult(7101, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent settings = awaitStarted(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        shadowOf(detail).receiveResult(settings, Activity.RESULT_CANCELED, null);
        awaitStarted(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /**
     * Each poll drains every queued started intent and keeps the last one with the action, since
     * other intents may come between; once one is found, it is returned.
     */
    static Intent awaitStarted(String action) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent started = nextStarted(); started != null; started = nextStarted()) {
                found[0] = action.equals(started.getAction()) ? started : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void failedDetailRequestsShowTheirCodeAndMessageAndCloseTheProgressDialog() {
        // Service "999" gets the server's "No fields for this service" in a dialog, and the
        // progress dialog must be closed.
        startApp();
        Robolectric.buildActivity(OSerDynamicDetail.class, detailIntent("999")).setup();
        await(() -> "No fields for this service".equals(dialogMessage()));
        assertNoProgressDialog();
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        Robolectric.buildActivity(OSerDynamicDetail.class, detailIntent("301")).setup();
        await(() -> "580  Please check your internet connection.".equals(dialogMessage()));
        assertNoProgressDialog();
    }

    /**
     * Fails when any shown dialog is a ProgressDialog that is still showing; dismissed ones pass.
     */
    static void assertNoProgressDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void fetchedBillFillsTheAmountAndUnknownAccountShowsTheServersMessage() {
        ViewGroup form = openDetail("301");
        ((EditText) form.findViewWithTag("txtField1")).setText("EC1001");
        // The fetch button is the form's last child.
        Button fetch = (Button) form.getChildAt(form.getChildCount() - 1);
        fetch.performClick();
        // String.valueOf lets the wait run while no dialog message exists yet; account EC1001's
        // bill shows its customer and due date and fills txtField2 with 842.50.
        await(() -> String.valueOf(dialogMessage()).contains("Customer Name : Asha Rao"));
        assertTrue(dialogMessage().contains("Due Date : 2026-12-31"));
        assertEquals("842.50", ((EditText) form.findViewWithTag("txtField2")).getText().toString());

        ((EditText) form.findViewWithTag("txtField1")).setText("EC9");
        // Unknown account EC9 shows the server's message instead of a bill.
        fetch.performClick();
        await(() -> "No bill found for account EC9".equals(dialogMessage()));
    }

    static void assertOpens(Class<?> screen, Intent intent, String action) {
        assertEquals(action, intent.getAction());
        assertEquals(screen.getName(), resolve(intent));
    }

    /**
     * Opens the service list of the utilities tile at index key, passed as the "KEY" extra the way
     * the grid passes it.
     */
    static OserList openList(int key) {
        return Robolectric.buildActivity(OserList.class,
                new Intent(RuntimeEnvironment.getApplication(), OserList.class).putExtra("KEY", key)).setup().get();
    }

    /**
     * The service name is "City Electricity" whichever id is given, "999" included.
     */
    static Intent detailIntent(String serviceId) {
        return new Intent(RuntimeEnvironment.getApplication(), OSerDynamicDetail.class).putExtra("ServiceId", serviceId)
                .putExtra("ServiceName", "City Electricity");
    }

    /** Starts the app (it sets the service URL), opens the detail of the service and waits for its form. */
    static ViewGroup openDetail(String serviceId) {
        startApp();
        OSerDynamicDetail detail = Robolectric.buildActivity(OSerDynamicDetail.class, detailIntent(serviceId)).setup().get();
        ViewGroup container = detail.findViewById(IdRes.detail_container);
        // The form is the container's first child; the tests reach its fields by tag and its
        // spinner and fetch button by position.
        await(() -> container.getChildCount() > 0);
        return (ViewGroup) container.getChildAt(0);
    }
}
