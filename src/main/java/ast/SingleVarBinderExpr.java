/*
 * Expression node that binds one typed variable declaration over a body expression, both of which
 * are fixed at construction.
 */
package ast;

public class SingleVarBinderExpr extends Expression {
    public final DeclSingleVarC variable;
    public final Expression body;

    public SingleVarBinderExpr(DeclSingleVarC variable, Expression body) {
        this.variable = variable;
        this.body = body;
    }
}
