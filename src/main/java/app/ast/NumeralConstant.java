/*
 * NumeralConstant is a SpecConstant node that keeps its literal text as the String value.
 */
package app.ast;

public class NumeralConstant extends SpecConstant {
    public final String value;

    public NumeralConstant(String value) {
        this.value = value;
    }
}
