/*
 * Expression node for the logical negation of a single operand.
 */
package ast;

public class NotExpr extends Expression {
    public final Expression operand;

    public NotExpr(Expression operand) {
        this.operand = operand;
    }
}
