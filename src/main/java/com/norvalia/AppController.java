package com.norvalia;

import android.app.Application;

/** The app's Application: holds the one request queue. */
public class AppController extends Application {
    private static AppController instance;
    private com.android.volley.RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public com.android.volley.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(com.android.volley.Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
