package x;

/**
 * The check level of the certificate scheduler's own state checks.
 */
public final class as {
    public static final as MODULE$ = new as();

    private as() {
    }
}
