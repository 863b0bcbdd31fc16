/*
 * Keeps a decimal's source text as a string, with no numeric conversion.
 */
package f;

/** A decimal, as written. */
public class RationalConstant extends SpecConstant {
    public final String value;

    public RationalConstant(String value) {
        this.value = value;
    }
}
