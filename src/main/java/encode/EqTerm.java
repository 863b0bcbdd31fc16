/*
 * A node with two children: subExpressions lists left then right, and update reads the new
 * children in that same order, so a rebuilt equation keeps its sides.
 */
package encode;

import scala.collection.Seq;
import scala.Predef$;

/**
 * The equation left = right between two terms.
 */
public final class EqTerm extends Formula {
    private final Expr left;
    private final Expr right;

    /**
     * Both arguments are cast to Expr, so a node that is not an Expr fails here with
     * ClassCastException.
     */
    public EqTerm(Expression left, Expression right) {
        this.left = (Expr) left;
        this.right = (Expr) right;
    }

    public Expr getLeft() {
        return this.left;
    }

    public Expr getRight() {
        return this.right;
    }

    @Override
    public Seq subExpressions() {
        return Predef$.MODULE$.wrapRefArray(new Expr[] { this.left, this.right });
    }

    @Override
    public Expr update(Seq children) {
        return new EqTerm((Expression) children.apply(0), (Expression) children.apply(1));
    }
}
