/*
 * Expression node for the predecessor of a single operand.
 */
package ast;

public class PredecessorExpr extends Expression {
    public final Expression operand;

    public PredecessorExpr(Expression operand) {
        this.operand = operand;
    }
}
