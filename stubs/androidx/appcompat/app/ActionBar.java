package androidx.appcompat.app;

/** Stand-in for appcompat's ActionBar, the type that r() and getSupportActionBar() hand out. */
public class ActionBar extends a_2 {
    ActionBar(android.app.ActionBar bar) {
        super(bar);
    }
}
