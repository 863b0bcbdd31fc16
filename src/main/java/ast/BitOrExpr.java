/*
 * Expression node that holds two operands, left and right, both final.
 */
package ast;

public class BitOrExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public BitOrExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
