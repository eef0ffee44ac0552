package com.android.volley;

/** Stand-in for Volley's Response: its error listener and answer listener. */
public class Response {
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public interface Listener<T> {
        void onResponse(T response);
    }
}
