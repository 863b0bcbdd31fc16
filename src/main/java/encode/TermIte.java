/*
 * Immutable conditional node. Its children are listed and rebuilt in the fixed order condition,
 * then, else.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The term ite(condition, then, else): then where the condition holds, else otherwise. Its three
 * children are in that order.
 */
public final class TermIte extends Expr {
    private final Formula condition;
    private final Expr thenTerm;
    private final Expr elseTerm;

    public TermIte(Formula condition, Expression thenTerm, Expression elseTerm) {
        this.condition = condition;
        // The branches are cast to Expr, so a non-Expr Expression throws here.
        this.thenTerm = (Expr) thenTerm;
        this.elseTerm = (Expr) elseTerm;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Expr[] { this.condition, this.thenTerm, this.elseTerm });
    }

    @Override
    public Expr update(Seq children) {
        // Child 0 must be a Formula for the cast to succeed. Children 1 and 2 become the then and
        // else branches.
        return new TermIte((Formula) children.apply(0), (Expression) children.apply(1), (Expression) children.apply(2));
    }
}
