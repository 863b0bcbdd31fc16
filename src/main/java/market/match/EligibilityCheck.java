/*
 * Tests whether an order may follow the last entry of a queue. The sign of the lead comparison
 * between their nodes decides first, and on a tie the event kinds and generations decide.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class EligibilityCheck extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   Order order;
    public final   scala.collection.mutable.ArrayBuffer queue;

    public final boolean isEligible() {
        return apply$mcZ$sp();
    }

    @Override
    public boolean apply$mcZ$sp() {
         // Needs a non-empty queue and a Some from compareLead, because last() on an empty buffer
         // and get() on None both throw.
         numbers.Coefficient constantDiff = (numbers.Coefficient)
                order.node().compareLead(((Order) queue.last()).node()).get();

        // && binds tighter than ||. On a zero difference, an ask after a bid fails. An ask after
        // an ask passes only when the last generation is at least the order's, so a last of 2
        // against an order of 3 fails.
        return constantDiff.signum() > 0 || constantDiff.isZero() && (!(order instanceof AskEvent) || !(queue.last() instanceof BidEvent)) && (
            !(order instanceof AskEvent) || !(queue.last() instanceof AskEvent) ||
                ((Order) queue.last()).generation() >= order.generation());
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(isEligible());
    }

    public EligibilityCheck(final  OrderBook book, final   Order order, final   scala.collection.mutable.ArrayBuffer queue) {

    	super();
		
		this.order = order;
		this.queue = queue;
    }
}
