package androidx.core.app;

import android.app.Activity;

/** Stand-in for androidx's ActivityCompat: hands the permission request on to the activity. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
