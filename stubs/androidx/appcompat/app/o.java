package androidx.appcompat.app;

/** Stand-in for appcompat's activity base: a framework Activity whose support action bar is the framework's own. */
public class o extends android.app.Activity {
    public ActionBar r() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return r();
    }
}
