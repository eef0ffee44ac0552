package h;

/** Stand-in for an outside library's empty class that ServiceListLoader creates. */
public class I {
}
