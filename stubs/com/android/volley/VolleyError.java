package com.android.volley;

/** Stand-in for Volley's VolleyError: why a request failed. */
public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
