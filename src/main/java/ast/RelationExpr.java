/*
 * Comparison-expression node holding two operand expressions and the relation symbol between them,
 * such as LtRelSym or EqRelSym.
 */
package ast;

public class RelationExpr extends Expression {
    public final Expression left;
    public final RelSym relation;
    public final Expression right;

    public RelationExpr(Expression left, RelSym relation, Expression right) {
        this.left = left;
        this.relation = relation;
        this.right = right;
    }
}
