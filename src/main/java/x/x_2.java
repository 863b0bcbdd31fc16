package x;

/**
 * The assertion context of the inference code: the certificate steps and the certificate
 * scheduler.
 */
public final class x_2 {
    public static final x_2 MODULE$ = new x_2();

    private x_2() {
    }
}
