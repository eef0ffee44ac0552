package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Stand-in for Fast Android Networking's listener of a download. */
public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError error);
}
