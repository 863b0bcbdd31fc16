/*
 * Expression node that annotates an operand expression with a given type.
 */
package ast;

public class TypedExpr extends Expression {
    public final Expression operand;
    public final Type type;

    public TypedExpr(Expression operand, Type type) {
        this.operand = operand;
        this.type = type;
    }
}
