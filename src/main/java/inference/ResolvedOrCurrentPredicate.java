/*
 * A Scala predicate bound to one ConstraintSolver, true for a formula found in either the solver's
 * resolved collection or its current one.
 */
package inference;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * True when a formula is resolved or current in the solver: the test of allResolvedOrCurrent.
 */
public final class ResolvedOrCurrentPredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final ConstraintSolver solver;

    public final boolean isResolvedOrCurrent(final Formula n) {
        // Resolved is checked first and current only when resolved lacks the formula; both are
        // read at call time, so results follow later changes to the solver.
        return this.solver.getResolved().contains(n) || this.solver.getCurrent().contains(n);
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isResolvedOrCurrent((Formula) v1));
    }

    public ResolvedOrCurrentPredicate(final ConstraintSolver solver) {
        super();
        // A null solver fails at construction with a NullPointerException.
        if (solver == null) {
            throw null;
        }
        this.solver = solver;
    }
}
