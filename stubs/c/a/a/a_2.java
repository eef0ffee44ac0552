package c.a.a;

/** Stand-in for Volley's AuthFailureError: the server refused the credentials. */
public class a_2 extends x {
    public a_2(Throwable cause) {
        super(cause);
    }
}
