/*
 * Expression node that wraps one operand expression in a final field.
 */
package ast;

public class BracedExpr extends Expression {
    public final Expression operand;

    public BracedExpr(Expression operand) {
        this.operand = operand;
    }
}
