package util.crash.report;

import android.util.Log;

/** Stand-in for the crash-report library's reporter: logs the reported exception. */
public class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("CrashReport", "reported", error);
    }
}
