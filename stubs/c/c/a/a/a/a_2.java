package c.c.a.a.a;

/** Stand-in for AwesomeDialog's closure: what a dialog's button runs. */
public interface a_2 {
    void a();
}
