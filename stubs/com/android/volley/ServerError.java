package com.android.volley;

/** Stand-in for Volley's ServerError: the server answered with an error status. */
public class ServerError extends VolleyError {
    public ServerError(Throwable cause) {
        super(cause);
    }
}
