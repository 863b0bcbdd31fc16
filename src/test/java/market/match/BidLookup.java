/*
 * Exposes the scheduler's node lookup as a one-argument Scala function: apply unboxes its argument
 * to an int and returns the tree fetch finds for it.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class BidLookup extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   Ladder ladder;

    public final expr.build.Tree fetch(final int idx) {
        // Resolves the index through the ladder's grandparent scheduler. A null ladder fails at
        // construction.
        return ladder.parent.parent.scheduler.nodeFor(idx);
    }

    @Override
    public final Object apply(final Object o) {
        // The tree goes back as a plain Object to fit the generic function signature.
        return fetch(BoxesRunTime.unboxToInt(o));
    }

    public BidLookup(final   Ladder ladder) {

    	super();
		
    	if (ladder == null) throw new NullPointerException();
		this.ladder = ladder;
    }
}
