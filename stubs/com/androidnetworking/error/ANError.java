package com.androidnetworking.error;

/** Stand-in for Fast Android Networking's error: why a request failed. */
public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
