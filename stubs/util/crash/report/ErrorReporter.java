package util.crash.report;

/** Stand-in for the crash-report library's reporter: reports the exception as c.d.a.a_2 does. */
public class ErrorReporter {
    public static void report(Throwable error) {
        c.d.a.a_2.a(error);
    }
}
