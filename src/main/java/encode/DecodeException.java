package encode;

/**
 * A checked exception for a failure while reading SMT-LIB input.
 */
public class DecodeException extends Exception {
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
