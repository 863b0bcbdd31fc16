package inference;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * True when a formula is resolved or current in the solver; this is the test used by matchesAny.
 */
public final class OwnerCandidatePredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final ConstraintSolver solver;

    public final boolean isCandidate(final Formula n) {
        return this.solver.getResolved().contains(n) || this.solver.getCurrent().contains(n);
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isCandidate((Formula) v1));
    }

    public OwnerCandidatePredicate(final ConstraintSolver solver) {
        super();
        // A null solver fails at construction with a NullPointerException.
        if (solver == null) {
            throw null;
        }
        this.solver = solver;
    }
}
