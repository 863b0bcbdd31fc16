/*
 * Unchecked, so parse methods need not declare it; the message is its only state.
 */
package encode;

/**
 * A lexical or syntax error of ModelParser.parseStream, with its position in the message.
 */
public class ModelParseException extends RuntimeException {
    public ModelParseException(String message) {
        super(message);
    }
}
