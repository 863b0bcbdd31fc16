/*
 * A formula node for a predicate application whose arguments are also its children, so generic
 * rewrites rebuild it through update with the same predicate.
 */
package encode;

import scala.collection.Seq;
import symbols.Predicate;

/**
 * A predicate applied to argument terms, which are its children.
 */
public final class Atom extends Formula {
    private final Predicate predicate;
    private final Seq arguments;

    public Atom(Predicate predicate, Seq arguments) {
        this.predicate = predicate;
        this.arguments = arguments;
    }

    public Predicate predicate() {
        return this.predicate;
    }

    public Seq arguments() {
        return this.arguments;
    }

    @Override
    public Seq subExpressions() {
        return this.arguments;
    }

    @Override
    public Expr update(Seq children) {
        // Keeps the predicate and takes the given children as the new arguments.
        return new Atom(this.predicate, children);
    }

    @Override
    protected Object[] data() {
        // The predicate is the only part of the node that is not a child.
        return new Object[] { this.predicate };
    }
}
