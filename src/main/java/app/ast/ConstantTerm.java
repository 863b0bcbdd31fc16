/*
 * ConstantTerm is a Term node that wraps exactly one SpecConstant literal.
 */
package app.ast;

public class ConstantTerm extends Term {
    public final SpecConstant constant;

    public ConstantTerm(SpecConstant constant) {
        this.constant = constant;
    }
}
