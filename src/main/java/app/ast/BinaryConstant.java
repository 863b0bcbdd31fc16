/*
 * BinaryConstant is a SpecConstant node that keeps its literal text as the String value.
 */
package app.ast;

public class BinaryConstant extends SpecConstant {
    public final String value;

    public BinaryConstant(String value) {
        this.value = value;
    }
}
