/*
 * Requests run as soon as they are added, with no cache; a Volley queue only runs after start().
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Volley's RequestQueue: sends each request on a worker thread, tries again on a
 * timeout as its retry policy allows, and delivers the answer or the error on the main thread.
 */
public class RequestQueue {
    final ExecutorService workers = Executors.newFixedThreadPool(4);
    final Handler mainThread = new Handler(Looper.getMainLooper());
    final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();

    public <T> Request<T> add(Request<T> request) {
        pending.add(request);
        workers.execute(() -> perform(request));
        return request;
    }

    /** Cancels every pending request with this tag: none of its listeners is called. */
    public void cancelAll(Object tag) {
        for (Request<?> request : pending) {
            if (tag.equals(request.tag)) {
                request.cancelled = true;
            }
        }
    }

    void perform(Request<?> request) {
        float timeout = request.retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                // A non-GET request with no form fields has a null body, which Http.fetch sends as
                // a GET, where Volley still sends the stated method.
                String answer = stubs.Http.post(request.url, request.getBodyContentType(),
                        request.method == 0 ? null : request.getBody(), (int) timeout);
                finish(request, () -> request.deliverResponse(answer));
                return;
            } catch (SocketTimeoutException e) {
                if (attempt >= request.retryPolicy.retries) {
                    finish(request, () -> request.errorListener.onErrorResponse(new TimeoutError(e)));
                    return;
                }
                timeout += timeout * request.retryPolicy.backoff;
            } catch (IOException e) {
                VolleyError error = classify(e);
                finish(request, () -> request.errorListener.onErrorResponse(error));
                return;
            }
        }
    }

    static VolleyError classify(IOException e) {
        if (e instanceof stubs.Http.StatusException) {
            int status = ((stubs.Http.StatusException) e).status;
            return status == 401 || status == 403 ? new AuthFailureError(e) : new ServerError(e);
        }
        return e instanceof UnknownHostException || e instanceof ConnectException ? new NoConnectionError(e) : new NetworkError(e);
    }

    void finish(Request<?> request, Runnable delivery) {
        mainThread.post(() -> {
            pending.remove(request);
            if (!request.cancelled) {
                delivery.run();
            }
        });
    }
}
