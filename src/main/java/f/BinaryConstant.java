/*
 * Keeps the text of a binary literal unparsed, so no value is computed.
 */
package f;

/** A #b literal, as written. */
public class BinaryConstant extends SpecConstant {
    public final String value;

    public BinaryConstant(String value) {
        this.value = value;
    }
}
