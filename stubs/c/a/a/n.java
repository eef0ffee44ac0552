package c.a.a;

/** Stand-in for Volley's NoConnectionError: the server could not be reached. */
public class n extends x {
    public n(Throwable cause) {
        super(cause);
    }
}
