/*
 * Supplies the deferred check that AskFactory hands to the settings check before it builds an
 * AskEvent. The order must be sorted by the book's scorer and must be primitive. Both isReady and
 * apply go through apply$mcZ$sp, and apply boxes the result.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class AskGuard extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   AskFactory parent;
    private final   expr.build.Tree order;

    public final boolean isReady() {
        return apply$mcZ$sp();
    }

    @Override
    public boolean apply$mcZ$sp() {
        // The && stops early, so isPrimitive is only called on orders already sorted by the
        // scorer.
        return order.isSortedBy(parent.book.scorer) && order.isPrimitive();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean(isReady());
    }

    public AskGuard(final   AskFactory parent, final   expr.build.Tree order) {

        super();
        
        if (parent == null) throw new NullPointerException();
		this.parent = parent;
		
		this.order = order;
    }
}
