/*
 * Only the MODULE$ instance exists, since the constructor is private; its message is (exit) and it
 * has no cause.
 */
package encode;

/**
 * Thrown by SmtParser.accepts for (exit): it ends a streamed parse.
 */
public final class ParseStop extends DecodeException {
    public static final ParseStop MODULE$ = new ParseStop();

    private ParseStop() {
        super("(exit)", null);
    }
}
