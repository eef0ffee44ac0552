package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Fast Android Networking's request: a form POST, or a download into a file, sent on
 * its own thread, whose answer or error reaches the listener on the main thread. Its builders are
 * PostRequestBuilder and DownloadBuilder.
 */
public class ANRequest {
    final String url;
    final String contentType;
    final String form;
    final File file;
    final Handler mainThread = new Handler(Looper.getMainLooper());

    ANRequest(String url, String contentType, String form, File file) {
        this.url = url;
        this.contentType = contentType;
        this.form = form;
        this.file = file;
    }

    public void getAsString(StringRequestListener listener) {
        // Each request gets a new thread here rather than the library's shared executor.
        new Thread(() -> {
            try {
                String answer = stubs.Http.post(url, contentType, form.getBytes(StandardCharsets.UTF_8), 30000);
                mainThread.post(() -> listener.onResponse(answer));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    public void startDownload(DownloadListener listener) {
        new Thread(() -> {
            try {
                byte[] content = stubs.Http.fetch(url, null, null, 30000);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), content);
                mainThread.post(listener::onDownloadComplete);
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(new ANError(e)));
            }
        }).start();
    }

    public static class PostRequestBuilder {
        final String url;
        String contentType = "application/x-www-form-urlencoded";
        final StringBuilder form = new StringBuilder();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String type) {
            contentType = type;
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        /**
         * Ignored here; the library orders requests by priority.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        /**
         * Dropped here, whereas the library keeps the tag so requests can be cancelled by it.
         */
        public PostRequestBuilder setTag(Object tag) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, contentType, form.toString(), null);
        }
    }

    public static class DownloadBuilder {
        final String url;
        final File file;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            file = new File(dirPath, fileName);
        }

        public ANRequest build() {
            return new ANRequest(url, null, null, file);
        }
    }
}
