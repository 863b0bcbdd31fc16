/*
 * Expression node whose left and right operands are fixed at construction.
 */
package ast;

public class AndExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public AndExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
