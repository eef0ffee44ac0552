package c.b.b;

/** Stand-in for the networking library's request priority. */
public enum o {
    HIGH
}
