/*
 * Expression node that pairs a Type with an operand Expression, both final.
 */
package ast;

public class CastExpr extends Expression {
    public final Type type;
    public final Expression operand;

    public CastExpr(Type type, Expression operand) {
        this.type = type;
        this.operand = operand;
    }
}
