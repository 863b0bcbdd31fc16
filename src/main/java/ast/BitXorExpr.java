/*
 * Expression node whose two operand expressions are fixed at construction.
 */
package ast;

public class BitXorExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public BitXorExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
