/*
 * Holds a conjunction of equations and inequalities, and answers questions about the whole by
 * combining its two halves. rewriteWith reduces each half through a PlanRewriter. It builds a new
 * Cond only when a half came back as a different object, so an unchanged conjunction keeps its
 * identity.
 */
package planner;

import aggregate.Agg;
import market.match.OrderList;
import monomial.DegreeOrdering;
import scala.collection.IndexedSeq;
import scala.collection.IndexedSeq$;
import scala.collection.Set;
import term.Defaults;

/**
 * A conjunction of equations (a Node) and inequalities (an OrderList). rewriteWith reduces both by
 * the equations of a PlanRewriter; elements() are the combinations of both.
 */
public final class Cond implements term.Rewritable {
    private final Node equations;
    private final OrderList inequalities;

    public Cond(Node equations, OrderList inequalities) {
        this.equations = equations;
        this.inequalities = inequalities;
    }

    public Node equations() {
        return this.equations;
    }

    public OrderList inequalities() {
        return this.inequalities;
    }

    public IndexedSeq elements() {
        // Equations come first and inequalities after, so the first positions, up to the equation
        // count, are equations.
        return (IndexedSeq) this.equations.elements().$plus$plus(this.inequalities.elements(), IndexedSeq$.MODULE$.canBuildFrom());
    }

    public boolean isSortedBy(DegreeOrdering ordering) {
        return this.equations.isSortedBy(ordering) && this.inequalities.isSortedBy(ordering);
    }

    public boolean isTrue() {
        return this.equations.isTrue() && this.inequalities.isTrue();
    }

    public boolean isFalse() {
        return this.equations.isFalse() || this.inequalities.isFalse();
    }

    @Override
    public Set leftKeys() {
        return Agg.union(this.equations.leftKeys(), this.inequalities.leftKeys());
    }

    @Override
    public Set rightKeys() {
        return Agg.union(this.equations.rightKeys(), this.inequalities.rightKeys());
    }

    // This conjunction with its equations and inequalities reduced; this one when neither changed.
    public Cond rewriteWith(PlanRewriter rewriter, DegreeOrdering ordering) {
        Node reducedEquations = rewriter.rewriteEquations(this.equations);
        // Inequalities are always reduced under the default policy, whatever policy the caller
        // uses elsewhere.
        OrderList reducedInequalities = rewriter.rewriteInequalities(this.inequalities, Defaults.MODULE$.defaultPolicy());
        // This is an identity check on both halves; handing back this itself lets callers detect
        // no change by reference, as the rebuild steps do.
        if (reducedEquations == this.equations && reducedInequalities == this.inequalities) {
            return this;
        }
        return new Cond(reducedEquations, reducedInequalities);
    }

    @Override
    public boolean equals(Object other) {
        // Structural on both halves, using the same two fields that hashCode combines, so equal
        // Conds always hash alike.
        return other instanceof Cond && ((Cond) other).equations.equals(this.equations)
                && ((Cond) other).inequalities.equals(this.inequalities);
    }

    @Override
    public int hashCode() {
        return this.equations.hashCode() * 31 + this.inequalities.hashCode();
    }
}
