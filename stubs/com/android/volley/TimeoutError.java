package com.android.volley;

/** Stand-in for Volley's TimeoutError: no answer in time. */
public class TimeoutError extends VolleyError {
    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
