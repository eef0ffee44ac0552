package com.android.volley;

/** Stand-in for Volley's NetworkError: the connection failed. */
public class NetworkError extends VolleyError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
