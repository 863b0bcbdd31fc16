/*
 * ConstantSExpr is an SExpr node that wraps exactly one SpecConstant.
 */
package app.ast;

public class ConstantSExpr extends SExpr {
    public final SpecConstant constant;

    public ConstantSExpr(SpecConstant constant) {
        this.constant = constant;
    }
}
