package c.d.a;

import android.util.Log;

/** Stand-in for the crash-report library: logs the reported exception. */
public class a_2 {
    public static void a(Throwable error) {
        Log.e("CrashReport", "reported", error);
    }
}
