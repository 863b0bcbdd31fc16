package z;

/**
 * Stand-in for scala.Predef$ under its obfuscated name: a(boolean) is assert (written out, as
 * Java cannot call a method named assert).
 */
public final class an {
    public static final an MODULE$ = new an();

    private an() {
    }

    public void a(boolean assertion) {
        if (!assertion) {
            throw new AssertionError("assertion failed");
        }
    }
}
