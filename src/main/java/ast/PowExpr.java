/*
 * Binary expression node for exponentiation, with the left operand raised to the right.
 */
package ast;

public class PowExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public PowExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
