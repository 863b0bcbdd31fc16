/*
 * Expression node for the successor of a single operand.
 */
package ast;

public class SuccessorExpr extends Expression {
    public final Expression operand;

    public SuccessorExpr(Expression operand) {
        this.operand = operand;
    }
}
