/*
 * Binary expression node for reverse implication, where left is implied by right; both operands
 * are fixed.
 */
package ast;

public class ImpliedByExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public ImpliedByExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
