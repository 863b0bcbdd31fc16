/*
 * Immutable binary expression node for equivalence, holding a left and a right operand.
 */
package ast;

public class EquivExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public EquivExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
