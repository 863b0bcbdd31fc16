package x;

/**
 * The assertion context of the bit-vector operators (encode.Operators.checkMode()).
 */
public final class Mode {
    public static final Mode MODULE$ = new Mode();

    private Mode() {
    }
}
