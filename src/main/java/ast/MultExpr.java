/*
 * Binary expression node for multiplication, holding a left and a right operand.
 */
package ast;

public class MultExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public MultExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
