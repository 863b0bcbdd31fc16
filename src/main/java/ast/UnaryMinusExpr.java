/*
 * Expression node for unary minus applied to a single operand.
 */
package ast;

public class UnaryMinusExpr extends Expression {
    public final Expression operand;

    public UnaryMinusExpr(Expression operand) {
        this.operand = operand;
    }
}
