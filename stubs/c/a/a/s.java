package c.a.a;

/** Stand-in for Volley's Response: its error listener a_2 and answer listener b_2. */
public class s {
    public interface a_2 {
        void a(x error);
    }

    public interface b_2<T> {
        void a(T response);
    }
}
