/*
 * Binary expression node for subtraction, holding a left and a right operand.
 */
package ast;

public class MinusExpr extends Expression {
    public final Expression left;
    public final Expression right;

    public MinusExpr(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }
}
