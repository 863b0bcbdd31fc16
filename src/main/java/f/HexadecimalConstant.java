/*
 * Keeps the text of a hexadecimal literal unparsed, so no value is computed.
 */
package f;

/** A #x literal, as written. */
public class HexadecimalConstant extends SpecConstant {
    public final String value;

    public HexadecimalConstant(String value) {
        this.value = value;
    }
}
