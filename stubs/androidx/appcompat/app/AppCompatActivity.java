package androidx.appcompat.app;

/** Stand-in for appcompat's activity base: a framework Activity whose support action bar is the framework's own. */
public class AppCompatActivity extends android.app.Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}
