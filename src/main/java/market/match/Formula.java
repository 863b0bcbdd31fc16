/*
 * Wraps a planner.Cond so the matcher can ask about its truth, its inequalities and the direct
 * lower bounds they give. Equality and hashing go only by the Cond, so two formulas over equal
 * Conds are interchangeable as keys.
 */
package market.match;

import expr.build.Tree;
import numbers.Coefficient;
import planner.Cond;
import planner.Node;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.collection.Iterator;
import scala.collection.Seq;
import scala.collection.immutable.Vector$;

/**
 * A conjunction of linear equations and inequalities, held as a planner.Cond: each combination e
 * of the equations stands for e = 0, each of the inequalities for e ≥ 0.
 */
public class Formula {
    private final Cond cond;

    // The conjunction of the inequalities alone.
    public Formula(Seq inequalities) {
        // The equation side is a Node over an empty Vector, so this formula holds no equation.
        this(new Cond(new Node(Vector$.MODULE$.empty()), new OrderList(inequalities.toIndexedSeq())));
    }

    public Formula(Cond cond) {
        this.cond = cond;
    }

    public Cond cond() {
        return this.cond;
    }

    public OrderList inequalities() {
        return this.cond.inequalities();
    }

    public boolean isTrue() {
        return this.cond.isTrue();
    }

    public boolean isFalse() {
        return this.cond.isFalse();
    }

    /**
     * The greatest c with t ≥ c that one inequality gives directly: e ≥ 0 with the same terms and
     * coefficients as t gives t ≥ t's constant less e's. None when no inequality has them.
     */
    public Option lookup(Tree t) {
        Option best = None$.MODULE$;
        Iterator it = this.inequalities().elements().iterator();
        while (it.hasNext()) {
            Tree e = (Tree) it.next();
            // Only inequalities whose non-constant part matches t can bound it. If e = s + e0 ≥ 0
            // and t = s + t0, then t ≥ t0 - e0.
            if (e.sameAs(t)) {
                // For example, t with constant 5 and e with constant 2 give t ≥ 3.
                Coefficient c = t.constant().minus(e.constant());
                // Keeps the largest c found so far. A later match replaces it only when strictly
                // greater, so on equal values the first match stays.
                if (best.isEmpty() || c.minus((Coefficient) best.get()).signum() > 0) {
                    best = new Some(c);
                }
            }
        }
        return best;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Formula && ((Formula) other).cond.equals(this.cond);
    }

    @Override
    public int hashCode() {
        return this.cond.hashCode();
    }
}
