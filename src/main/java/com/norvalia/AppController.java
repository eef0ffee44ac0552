package com.norvalia;

import android.app.Application;

/** The app's Application: holds the one request queue. */
public class AppController extends Application {
    private static AppController instance;
    private c.a.a.RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public c.a.a.RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new c.a.a.RequestQueue();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(c.a.a.p<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
