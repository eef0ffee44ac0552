package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Shared by the HTTP stand-ins in stubs/: sends one request and reads the answer. When the system
 * property stubs.server is set (for example http://127.0.0.1:8085), it replaces scheme, host and
 * port of every URL.
 */
public final class Http {
    /** An answer whose HTTP status is 400 or more. */
    public static class StatusException extends IOException {
        public final int status;

        StatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    private Http() {
    }

    static URL target(String url) throws IOException {
        String server = System.getProperty("stubs.server");
        URL given = new URL(url);
        return server == null || server.isEmpty() ? given : new URL(server + given.getFile());
    }

    /** Posts body (GET when it is null) and returns the answer's text. */
    public static String post(String url, String contentType, byte[] body, int timeoutMs) throws IOException {
        return new String(fetch(url, contentType, body, timeoutMs), StandardCharsets.UTF_8);
    }

    /** Posts body (GET when it is null) and returns the answer's bytes. */
    public static byte[] fetch(String url, String contentType, byte[] body, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) target(url).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new StatusException(status);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
