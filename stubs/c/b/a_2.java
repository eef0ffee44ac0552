package c.b;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

/**
 * Stand-in for the networking library's entry point: a(url) starts a form POST request;
 * download(url, file, listener) saves what a GET of url answers into file, on its own thread, and
 * tells the listener on the main thread (the file's path, or the error).
 */
public class a_2 {
    public static c.b.b.j.a_2 a(String url) {
        return new c.b.b.j.a_2(url);
    }

    public static void download(String url, File file, c.b.b.StringListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                byte[] image = stubs.Http.fetch(url, null, null, 30000);
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), image);
                mainThread.post(() -> listener.onResponse(file.getPath()));
            } catch (Exception e) {
                mainThread.post(() -> listener.onError(e));
            }
        }).start();
    }
}
