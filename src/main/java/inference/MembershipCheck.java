/*
 * Callback that runUntilStop passes to foreach. For a formula that is neither resolved nor in the
 * solver's current set, it throws a NonLocalReturnControl keyed by runUntilStop's stopException
 * and carrying Some of that formula, which ends the traversal at the first such formula. For any
 * other formula it returns unit and the traversal continues.
 */
package inference;

import scala.Some;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.NonLocalReturnControl;

public final class MembershipCheck extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final ConstraintSolver solver;

    private final Object stopException;

    public final void checkMember(final Formula n) {
        try {
            if (!this.solver.getResolved().contains(n) && !this.solver.getCurrent().contains(n))
                throw new NonLocalReturnControl(this.stopException, new Some(n));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object apply(final Object v1) {
        this.checkMember((Formula) v1);
        return BoxedUnit.UNIT;
    }

    public MembershipCheck(final ConstraintSolver solver, final Object stopException) {
        super();
        if (solver == null) {
            throw null;
        }
        this.solver = solver;
        this.stopException = stopException;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
