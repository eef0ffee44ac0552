package c.a.a;

/** Stand-in for Volley's NetworkError: the connection failed. */
public class l extends x {
    public l(Throwable cause) {
        super(cause);
    }
}
