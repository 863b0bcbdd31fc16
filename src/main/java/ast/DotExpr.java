/*
 * Expression node that selects the named member of an operand expression.
 */
package ast;

public class DotExpr extends Expression {
    public final Expression operand;
    public final String name;

    public DotExpr(Expression operand, String name) {
        this.operand = operand;
        this.name = name;
    }
}
