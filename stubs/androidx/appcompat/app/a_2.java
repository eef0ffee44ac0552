package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/** Stand-in for appcompat's action bar: hands background and title on to the framework's action bar. */
public class a_2 {
    final android.app.ActionBar bar;

    a_2(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void a(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void b(CharSequence title) {
        bar.setTitle(title);
    }
}
