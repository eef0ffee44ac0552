/*
 * Checks the operator grid that a home-page service tile opens: each tile lists its own operators
 * with their name and icon, and tapping one starts the matching recharge screen with the operator
 * id. openTile clicks a tile on a logged-in HomePage, checks that the started intent targets
 * OperatorGrid, and builds the grid from that intent. name reads a cell's label, and iconSource
 * follows Robolectric's bitmap shadows back to the drawable id or stored file that a cell's icon
 * was decoded from.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmap;

@RunWith(RobolectricTestRunner.class)
public class OperatorGridTest extends AppTestSupport {

    /**
     * The first operator uses its bundled drawable. The second shows the placeholder until its
     * image is stored as mRecharge/103.jpg on external storage, and after that a fresh row decodes
     * from that file. The third keeps the placeholder, and the test waits for the error dialog the
     * screen shows. Tapping the first cell starts Prepaid with its operator id and position 0, and
     * the grid finishes itself.
     */
    @Test
    public void prepaidTileShowsEachOperatorWithItsIconAndATapOpensPrepaid() {
        OperatorGrid page = openTile(home("RT1003", "secret3"), 0);
        GridView grid = page.findViewById(R.id.gridView1);
        assertEquals("Mobile Prepaid", name(grid, 0));
        assertEquals(R.drawable.pr101, iconSource(grid.getChildAt(0)));
        assertEquals("Metro Mobile", name(grid, 1));
        assertEquals(R.drawable.imagenotavailable, iconSource(grid.getChildAt(1)));
        File stored = new File(Environment.getExternalStorageDirectory(), "mRecharge/103.jpg");
        await(() -> stored.length() > 0);
        // The laid-out child at position 1 was built before the file existed, so a new row is
        // taken from the adapter to see the file as the source.
        assertEquals(stored.getPath(), iconSource(grid.getAdapter().getView(1, null, grid)));
        assertEquals("City Mobile", name(grid, 2));
        assertEquals(R.drawable.imagenotavailable, iconSource(grid.getChildAt(2)));
        await(() -> "960 - An error occurred.".equals(dialogMessage()));

        grid.getChildAt(0).performClick();
        Intent prepaid = nextStarted();
        assertEquals(Prepaid.class.getName(), prepaid.getComponent().getClassName());
        assertEquals("101", prepaid.getStringExtra("oprid"));
        assertEquals(0, prepaid.getIntExtra("position", -1));
        assertTrue(page.isFinishing());
    }

    /**
     * Tiles 1 and 2 of one logged-in home page open the postpaid and DTH grids; each has a single
     * operator, whose id goes to Postpaid or DTH. Both arrays are indexed by the same i as the
     * tile offset.
     */
    @Test
    public void postpaidAndDthTilesListTheirOwnOperatorsAndOpenTheirScreens() {
        Class<?>[] screens = {Postpaid.class, DTH.class};
        String[][] operators = {{"102", "Mobile Postpaid"}, {"201", "Satellite TV"}};
        HomePage home = home("RT1002", "secret2");
        for (int i = 0; i < 2; i++) {
            GridView grid = openTile(home, i + 1).findViewById(R.id.gridView1);
            assertEquals(1, grid.getCount());
            assertEquals(operators[i][1], name(grid, 0));
            grid.getChildAt(0).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(operators[i][0], next.getStringExtra("oprid"));
        }
    }

    /** Taps the home grid's tile at position and opens the operator grid that it starts. */
    static OperatorGrid openTile(HomePage home, int position) {
        ((GridView) home.findViewById(R.id.service_grid)).performItemClick(null, position, 0);
        Intent open = nextStarted();
        assertEquals(OperatorGrid.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(OperatorGrid.class, open).setup().get();
    }

    static String name(GridView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.item_text)).getText().toString();
    }

    /** The drawable id or the stored file that the row's icon was decoded from. */
    static Object iconSource(View row) {
        // The shown bitmap was created from another bitmap, and it is that earlier bitmap's shadow
        // that records the path or resource id it was decoded from.
        ShadowBitmap decoded = shadowOf(shadowOf(((BitmapDrawable) ((ImageView) row.findViewById(R.id.item_image))
                .getDrawable()).getBitmap()).getCreatedFromBitmap());
        // A file path is used when one is present; otherwise the resource id is boxed, so
        // assertEquals can compare the result with either an int drawable id or a path string.
        return decoded.getCreatedFromPath() != null ? decoded.getCreatedFromPath() : (Object) decoded.getCreatedFromResId();
    }
}
