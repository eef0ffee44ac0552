package com.android.volley;

import android.util.Log;

/** Stand-in for Volley's log: d(format, args) logs the formatted message at debug level. */
public class VolleyLog {
    public static void d(String format, Object... args) {
        Log.d("Volley", String.format(format, args));
    }
}
