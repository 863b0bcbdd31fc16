/*
 * Expression node with final left and right operand expressions.
 */
package ast;

public class BitAndExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public BitAndExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
