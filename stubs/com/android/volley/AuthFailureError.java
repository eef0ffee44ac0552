package com.android.volley;

/** Stand-in for Volley's AuthFailureError: the server refused the credentials. */
public class AuthFailureError extends VolleyError {
    public AuthFailureError(Throwable cause) {
        super(cause);
    }
}
