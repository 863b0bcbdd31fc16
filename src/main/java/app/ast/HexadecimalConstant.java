/*
 * HexadecimalConstant is a SpecConstant node that keeps its literal text as the String value.
 */
package app.ast;

public class HexadecimalConstant extends SpecConstant {
    public final String value;

    public HexadecimalConstant(String value) {
        this.value = value;
    }
}
