package c.a.a;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Stand-in for Volley's Request: method (0 GET, 1 POST), URL, body and retry policy. */
public abstract class p<T> {
    final int method;
    final String url;
    final s.a_2 errorListener;
    f_2 retryPolicy = new f_2(2500, 1, 1f);
    Object tag;
    volatile boolean cancelled;

    protected p(int method, String url, s.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public p<T> a(f_2 policy) {
        retryPolicy = policy;
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The body: the form fields of i(), URL-encoded. */
    public byte[] b() {
        Map<String, String> params = i();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String c() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    protected Map<String, String> i() {
        return null;
    }

    /** Hands the answer's text to the request's listener. */
    protected abstract void deliver(String response);
}
