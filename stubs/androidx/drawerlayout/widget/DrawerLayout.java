package androidx.drawerlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Plain stand-in for androidx's DrawerLayout: a frame whose drawer can be asked if open, and closed. */
public class DrawerLayout extends FrameLayout {
    boolean open;

    public DrawerLayout(Context context) {
        super(context);
    }

    public boolean f(int gravity) {
        return open;
    }

    public void a(int gravity) {
        open = false;
    }
}
