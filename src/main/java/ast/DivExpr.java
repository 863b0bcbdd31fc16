/*
 * Immutable binary expression node for division, holding a left and a right operand.
 */
package ast;

public class DivExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public DivExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
