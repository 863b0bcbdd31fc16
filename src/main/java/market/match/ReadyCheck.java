/*
 * Deferred readiness test for one tree. The tree is ready when the context judges its lower bound
 * to hold, or failing that, its upper bound.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class ReadyCheck extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final MatchContext context;
    private final   expr.build.Tree order;

    public final boolean isReady() {
        return apply$mcZ$sp();
    }

    @Override
    public boolean apply$mcZ$sp() {
        // || short-circuits, so upperBound is computed only when the lower bound does not hold.
        return
          context.lowerHolds(context.lowerBound(order)) ||
          context.upperHolds(context.upperBound(order));
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(isReady());
    }

    public ReadyCheck(final MatchContext context, final   expr.build.Tree order) {

    	super();
    	
    	if (context == null) throw new NullPointerException();
		this.context = context;
		
		this.order = order;
    }
}
