package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

/** Stand-in for appcompat's ActionBar: hands background and title on to the framework's action bar. */
public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setBackgroundDrawable(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
