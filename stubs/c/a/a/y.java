package c.a.a;

import android.util.Log;

/** Stand-in for Volley's log. */
public class y {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
