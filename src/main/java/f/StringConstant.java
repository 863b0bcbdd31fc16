/*
 * Holds a string literal's decoded content rather than its source spelling with quotes.
 */
package f;

/** A string literal: the string without its quotes, escapes resolved. */
public class StringConstant extends SpecConstant {
    public final String value;

    public StringConstant(String value) {
        this.value = value;
    }
}
