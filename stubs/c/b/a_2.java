package c.b;

/** Stand-in for the networking library's entry point: a(url) starts a POST request. */
public class a_2 {
    public static c.b.b.j.a_2 a(String url) {
        return new c.b.b.j.a_2(url);
    }
}
