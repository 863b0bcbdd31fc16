/*
 * Lets PairReconciler map an index range to expression trees: apply unboxes each index, and fetch
 * asks the scheduler, reached through the reconciler, for that node.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class SecondLegLookup extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   PairReconciler reconciler;

    public final expr.build.Tree fetch(final int idx) {
        // Identical to FirstLegLookup's fetch. It supplies the nodes of the first formula.
        return reconciler.parent.parent.scheduler.nodeFor(idx);
    }

    @Override
    public final Object apply(final Object o) {
        // Here take uses the task's index, so a task index of 3 fetches nodes 0, 1 and 2, and zero
        // or less fetches none.
        return fetch(BoxesRunTime.unboxToInt(o));
    }

    public SecondLegLookup(final   PairReconciler reconciler) {

    	super();
    	
    	if (reconciler == null) throw new NullPointerException();
		this.reconciler = reconciler;
    }
}
