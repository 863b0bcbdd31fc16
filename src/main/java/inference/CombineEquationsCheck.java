/*
 * Wraps the combination test for a CombineEquationsStep as a Scala no-argument function and
 * repeats the test that the step's constructor runs under debug checks; apply boxes the primitive
 * answer from apply$mcZ$sp.
 */
package inference;

import expr.build.NodeFactory;
import expr.build.Tree;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Lazily evaluates the constructor's combination check. It needs at least two entries passing
 * NonZeroCoefficientPredicate and a rule combination equal to their scaled sum.
 */
public final class CombineEquationsCheck extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    public final CombineEquationsStep n;

    public final boolean isMatch() {
        return this.apply$mcZ$sp();
    }

    @Override
    public boolean apply$mcZ$sp() {
        // The size test runs first, so a set with fewer than two entries fails without calling the
        // predicate.
        if ((this.n.getSet().size() >= 2) && this.n.getSet().forall(new NonZeroCoefficientPredicate(this))) {
            final expr.build.Tree combination = this.n.getRule().getCombination();
            final monomial.DegreeOrdering ord = this.n.getConstraint();
            // Null pairs are skipped before scaling, and the scaled terms are normalized under the
            // step's ordering so they can be compared with the rule's combination.
            final Tree sum = NodeFactory.MODULE$.normalizeIterator(this.n.getSet().iterator().filter(new NonNullPairPredicate(this)).map(new ScaledEquationMapper(this)), ord);
            if (combination == null ? sum == null : combination.equals(sum)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(this.isMatch());
    }

    public CombineEquationsCheck(final CombineEquationsStep n) {
        super();
        if (n == null) {
            throw null;
        }
        this.n = n;
    }
}
