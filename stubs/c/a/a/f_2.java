package c.a.a;

/** Stand-in for Volley's DefaultRetryPolicy: timeout per try, tries after the first, and the timeout's growth. */
public class f_2 {
    final int timeoutMs;
    final int retries;
    final float backoff;

    public f_2(int timeoutMs, int retries, float backoff) {
        this.timeoutMs = timeoutMs;
        this.retries = retries;
        this.backoff = backoff;
    }
}
