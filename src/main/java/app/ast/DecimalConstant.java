/*
 * DecimalConstant is a SpecConstant node that keeps its literal text as the String value.
 */
package app.ast;

public class DecimalConstant extends SpecConstant {
    public final String value;

    public DecimalConstant(String value) {
        this.value = value;
    }
}
