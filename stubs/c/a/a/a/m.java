package c.a.a.a;

/** Stand-in for Volley's StringRequest: delivers the answer as text. */
public class m extends c.a.a.p<String> {
    final c.a.a.s.b_2<String> listener;

    public m(int method, String url, c.a.a.s.b_2<String> listener, c.a.a.s.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliver(String response) {
        listener.a(response);
    }
}
