/*
 * Stateless marker whose private constructor makes MODULE$ the single instance of this context.
 */
package x;

/**
 * The assertion context of the bit-vector operators (encode.Operators.checkMode(), and of the
 * bit-vector rewriter: app.visitor.Support.assertionKey()).
 */
public final class Mode {
    public static final Mode MODULE$ = new Mode();

    private Mode() {
    }
}
