/*
 * Expression node for unary plus applied to a single operand.
 */
package ast;

public class UnaryPlusExpr extends Expression {
    public final Expression operand;

    public UnaryPlusExpr(Expression operand) {
        this.operand = operand;
    }
}
