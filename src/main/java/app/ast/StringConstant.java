/*
 * StringConstant is a SpecConstant node that keeps its literal as the String value.
 */
package app.ast;

public class StringConstant extends SpecConstant {
    public final String value;

    public StringConstant(String value) {
        this.value = value;
    }
}
