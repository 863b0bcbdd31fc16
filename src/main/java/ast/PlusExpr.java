/*
 * Binary expression node for addition, holding a left and a right operand.
 */
package ast;

public class PlusExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public PlusExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
