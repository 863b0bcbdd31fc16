/*
 * Wraps a comparison of two planner snapshots as a Scala zero-argument function that returns a
 * boolean. sameOrChanged, apply$mcZ$sp and the boxed apply all give the same answer.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class ChangeDetector extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   planner.Snapshot before;
    public final   planner.Snapshot after;

    public final boolean sameOrChanged() {
        return apply$mcZ$sp();
    }

    // true when both are the same reference or are not equal
    @Override
    public boolean apply$mcZ$sp() {
        if (this.after != this.before) {
            // Distinct references that compare equal give false. Both null pass the reference test
            // and give true. A null after with a non-null before counts as unequal, so it also
            // gives true.
            if (after == null ? before == null : after.equals(before)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(sameOrChanged());
    }

    public ChangeDetector(final MatchContext context, final   planner.Snapshot before, final   planner.Snapshot after) {

    	super();
		
		this.before = before;
		this.after = after;
    }
}
