package c.a.a;

/** Stand-in for Volley's VolleyError: why a request failed. */
public class x extends Exception {
    public x(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
