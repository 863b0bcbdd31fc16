/*
 * Keeps a numeral's source text as a string, not as a number.
 */
package f;

/** A numeral, as written. */
public class NumeralConstant extends SpecConstant {
    public final String value;

    public NumeralConstant(String value) {
        this.value = value;
    }
}
