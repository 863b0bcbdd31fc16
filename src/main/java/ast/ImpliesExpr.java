/*
 * Binary expression node for implication from the left operand to the right one.
 */
package ast;

public class ImpliesExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public ImpliesExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
