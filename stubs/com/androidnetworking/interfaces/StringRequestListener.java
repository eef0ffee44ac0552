package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Stand-in for Fast Android Networking's listener of an answer delivered as text. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
