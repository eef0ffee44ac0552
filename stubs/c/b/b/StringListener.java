package c.b.b;

/** Stand-in for the networking library's listener of an answer delivered as text. */
public interface StringListener {
    void onResponse(String response);

    void onError(Exception error);
}
