package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final  class BidGuard extends O.d_2 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   BidFactory parent;
    private final   expr.build.Tree order;

    public final boolean isReady() {
        return d();
    }

    @Override
    public boolean d() {
        // Ready only when the node is sorted by the book's scorer and primitive. isPrimitive is
        // skipped if sorting fails.
        return
          order.isSortedBy(parent.book.scorer) &&
            order.isPrimitive();
    }

    @Override
    public final Object c() {
        return BoxesRunTime.boxToBoolean(isReady());
    }

    public BidGuard(final   BidFactory parent, final   expr.build.Tree order) {

    	super();
    	
    	if (parent == null) throw new NullPointerException();
		this.parent = parent;
		
		this.order = order;
    }
}
