package c.a.a;

/** Stand-in for Volley's TimeoutError: no answer in time. */
public class w extends x {
    public w(Throwable cause) {
        super(cause);
    }
}
