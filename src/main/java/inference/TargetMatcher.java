/*
 * Predicate given to retain on the solver's parked map: it keeps an entry when the key formula
 * shares no constant with target. The parked list ps and the solver argument are not consulted.
 */
package inference;

import scala.collection.immutable.List;
import scala.collection.immutable.Set;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction2;

public final class TargetMatcher extends AbstractFunction2 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final Set target;

    public final boolean avoidsTarget(final Formula k, final List ps) {
        return util.Sets.MODULE$.disjoint(k.getConstants(), this.target);
    }

    @Override
    public final Object apply(final Object v1, final Object v2) {
        return BoxesRunTime.boxToBoolean(this.avoidsTarget((Formula) v1, (List) v2));
    }

    public TargetMatcher(final ConstraintSolver solver, final Set t) {
        super();
        this.target = t;
    }
}
