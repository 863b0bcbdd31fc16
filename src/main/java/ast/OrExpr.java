/*
 * Binary expression node for disjunction, holding a left and a right operand.
 */
package ast;

public class OrExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public OrExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
