package com.android.volley;

/** Stand-in for Volley's DefaultRetryPolicy: timeout per try, tries after the first, and the timeout's growth. */
public class DefaultRetryPolicy {
    final int timeoutMs;
    final int retries;
    final float backoff;

    public DefaultRetryPolicy(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }
}
