/*
 * An immutable binary sum node. Its children are exposed as a two-element sequence and rebuilt in
 * the same order by update.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The integer sum left + right.
 */
public final class SumTerm extends Expr {
    private final Expr left;
    private final Expr right;

    public SumTerm(Expression left, Expression right) {
        // Both operands are cast to Expr, so an Expression that is not an Expr throws here.
        this.left = (Expr) left;
        this.right = (Expr) right;
    }

    public Expr left() {
        return this.left;
    }

    public Expr right() {
        return this.right;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Expr[] { this.left, this.right });
    }

    @Override
    public Expr update(Seq children) {
        // Only the first two children are read: child 0 becomes left and child 1 becomes right,
        // the order that subExpressions gives.
        return new SumTerm((Expression) children.apply(0), (Expression) children.apply(1));
    }
}
