package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final  class ReadyCheck extends O.d_2 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final MatchContext context;
    private final   expr.build.Tree order;

    public final boolean isReady() {
        return d();
    }

    @Override
    public boolean d() {
        // Ready when either bound holds. The upper bound is computed only if the lower check
        // fails, because || short-circuits.
        return
          context.lowerHolds(context.lowerBound((monomial.Degree) order)) ||
          context.upperHolds(context.upperBound(order));
    }

    @Override
    public final Object c() {
        return BoxesRunTime.boxToBoolean(isReady());
    }

    public ReadyCheck(final MatchContext context, final   expr.build.Tree order) {

    	super();
    	
    	if (context == null) throw new NullPointerException();
		this.context = context;
		
		this.order = order;
    }
}
