package c.a.a;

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
    final Set<p<?>> pending = ConcurrentHashMap.newKeySet();

    public <T> p<T> add(p<T> request) {
        pending.add(request);
        workers.execute(() -> perform(request));
        return request;
    }

    /** Cancels every pending request with this tag: none of its listeners is called. */
    public void a(Object tag) {
        for (p<?> request : pending) {
            if (tag.equals(request.tag)) {
                request.cancelled = true;
            }
        }
    }

    void perform(p<?> request) {
        float timeout = request.retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                String answer = stubs.Http.post(request.url, request.c(),
                        request.method == 0 ? null : request.b(), (int) timeout);
                finish(request, () -> request.deliver(answer));
                return;
            } catch (SocketTimeoutException e) {
                if (attempt >= request.retryPolicy.retries) {
                    finish(request, () -> request.errorListener.a(new w(e)));
                    return;
                }
                timeout += timeout * request.retryPolicy.backoff;
            } catch (IOException e) {
                x error = classify(e);
                finish(request, () -> request.errorListener.a(error));
                return;
            }
        }
    }

    static x classify(IOException e) {
        if (e instanceof stubs.Http.StatusException) {
            int status = ((stubs.Http.StatusException) e).status;
            return status == 401 || status == 403 ? new a_2(e) : new v(e);
        }
        return e instanceof UnknownHostException || e instanceof ConnectException ? new n(e) : new l(e);
    }

    void finish(p<?> request, Runnable delivery) {
        mainThread.post(() -> {
            pending.remove(request);
            if (!request.cancelled) {
                delivery.run();
            }
        });
    }
}
