package com.norvalia.callback;

/** Told of an answer once its status and message are in ResponseInfo and ResponseString. */
public interface ResponseCallback {
    void onResponse(String response);
}
