/*
 * Conditional expression node with three subexpressions: the condition, the branch taken when it
 * holds, and the branch taken otherwise; all are final once built.
 */
package ast;

public class IfThenElseExpr extends Expression {
    public final Expression condition;
    public final Expression thenBranch;
    public final Expression elseBranch;

    public IfThenElseExpr(Expression condition, Expression thenBranch, Expression elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }
}
