package c.b.b;

import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the networking library's request: a form POST sent on its own thread, whose answer
 * or error reaches the listener on the main thread. Its builder is a_2.
 */
public class j {
    final String url;
    final String contentType;
    final String form;

    j(a_2 builder) {
        url = builder.url;
        contentType = builder.contentType;
        form = builder.form.toString();
    }

    public void a(StringListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String answer = stubs.Http.post(url, contentType, form.getBytes(StandardCharsets.UTF_8), 30000);
                mainThread.post(() -> listener.onResponse(answer));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(e));
            }
        }).start();
    }

    public static class a_2 {
        final String url;
        String contentType = "application/x-www-form-urlencoded";
        final StringBuilder form = new StringBuilder();

        public a_2(String url) {
            this.url = url;
        }

        public a_2 a(String type) {
            contentType = type;
            return this;
        }

        public a_2 a(String key, String value) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        public a_2 a(o priority) {
            return this;
        }

        public a_2 a(Object tag) {
            return this;
        }

        public j a() {
            return new j(this);
        }
    }
}
