package encode;

/**
 * Wraps what a command handler threw during a streamed parse (DelegatingHandler).
 */
public final class ParseFailure extends DecodeException {
    public ParseFailure(Throwable cause) {
        // The message is the cause's toString, or "null" when cause is null; the cause itself is
        // kept.
        super(String.valueOf(cause), cause);
    }
}
