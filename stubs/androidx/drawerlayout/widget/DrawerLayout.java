package androidx.drawerlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Plain stand-in for androidx's DrawerLayout: a frame with no drawer to open, so it is never open. */
public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public boolean isDrawerOpen(int gravity) {
        return false;
    }

    public void closeDrawer(int gravity) {
    }
}
