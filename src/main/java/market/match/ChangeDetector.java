package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final  class ChangeDetector extends O.d_2 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   planner.Snapshot before;
    public final   planner.Snapshot after;

    public final boolean changed() {
        return d();
    }

    // true when both are the same reference or are not equal
    @Override
    public boolean d() {
        // If only one side is null, it counts as a change. equals is called only on a non-null
        // after.
        if (this.after != this.before) {
            if (after == null ? before == null : after.equals(before)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object c() {
        return BoxesRunTime.boxToBoolean(changed());
    }

    /**
     * The context argument is accepted but not stored.
     */
    public ChangeDetector(final MatchContext context, final   planner.Snapshot before, final   planner.Snapshot after) {

    	super();
		
		this.before = before;
		this.after = after;
    }
}
