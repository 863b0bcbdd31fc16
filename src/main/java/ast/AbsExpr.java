/*
 * Expression node that holds one operand, fixed in a final field at construction.
 */
package ast;

public class AbsExpr extends Expression {
    public final Expression operand;

    public AbsExpr(Expression operand) {
        this.operand = operand;
    }
}
