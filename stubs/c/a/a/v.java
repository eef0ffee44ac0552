package c.a.a;

/** Stand-in for Volley's ServerError: the server answered with an error status. */
public class v extends x {
    public v(Throwable cause) {
        super(cause);
    }
}
