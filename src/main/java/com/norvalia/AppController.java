/*
 * Holds the one Volley request queue behind a static instance that onCreate sets, so request code
 * anywhere reaches it through getInstance; getInstance returns null until onCreate has run.
 */
package com.norvalia;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The app's Application: holds the one request queue. */
public class AppController extends Application {
    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    /**
     * The queue is made on first use and then reused by each later call.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag is set before queuing, e.g. "FieldValue_Req" from FieldValueFetcher.
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
