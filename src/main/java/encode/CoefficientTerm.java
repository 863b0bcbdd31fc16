/*
 * A term node that scales one child term by a coefficient; the child is the node's only
 * sub-expression, and the coefficient is the only part of the node that is not a child.
 */
package encode;

import numbers.Coefficient;
import scala.collection.Seq;
import scala.Predef$;

/**
 * An integer term scaled by a constant: coefficient · term.
 */
public final class CoefficientTerm extends Expr {
    private final Coefficient coefficient;
    private final Expr term;

    public CoefficientTerm(Coefficient coefficient, Expression term) {
        this.coefficient = coefficient;
        // The term must be an Expr; the cast throws ClassCastException for any other Expression.
        this.term = (Expr) term;
    }

    public Coefficient coefficient() {
        return this.coefficient;
    }

    public Expr term() {
        return this.term;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Expr[] { this.term });
    }

    @Override
    public Expr update(Seq children) {
        // Uses only the child at index 0, which becomes the new scaled term, and keeps the
        // coefficient unchanged.
        return new CoefficientTerm(this.coefficient, (Expression) children.apply(0));
    }

    @Override
    protected Object[] data() {
        return new Object[] { this.coefficient };
    }
}
