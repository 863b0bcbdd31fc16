/*
 * Maps an integer index to a tree by asking the scheduler reached through the ladder's parent
 * chain.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class AskLookup extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   Ladder ladder;

    public final expr.build.Tree fetch(final int idx) {
        return ladder.parent.parent.scheduler.nodeFor(idx);
    }

    @Override
    public final Object apply(final Object o) {
        // BoxesRunTime.unboxToInt turns a null argument into 0 rather than throwing.
        return fetch(BoxesRunTime.unboxToInt(o));
    }

    public AskLookup(final   Ladder ladder) {

    	super();
    	
    	if (ladder == null) throw new NullPointerException();
		this.ladder = ladder;
    }
}
