/*
 * Filters nodes. A node already in settled never fires; for any other node the lower bound is
 * tested first, then the upper bound. A bound of exactly zero appends a derived bound to sink and
 * declines. A positive lower bound or a negative upper bound declines with no side effect, and
 * only nodes that pass both tests fire.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class OrderTrigger extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final MatchContext context;
    private final   planner.Bounds bounds;
    private final   model.RuleSet rules;
    private final   scala.collection.mutable.ArrayBuffer sink;
    private final   scala.collection.mutable.HashSet settled;

    public final boolean shouldFire(final expr.build.Tree node) {
        boolean resultUp;
        boolean resultDown;
        // Nodes already settled return false without either bound being read.
        if (!settled.contains((Object) node)) {
        	scala.Option resultUpA = context.lowerBound(node);
            boolean resultUpB = false;
            scala.Some resultUpC = null;
            if (resultUpA instanceof scala.Some) {
            	resultUpB = true;
            	resultUpC = (scala.Some) resultUpA;
            }
            // A lower bound that is not a Some falls through to the upper-bound test. A positive
            // one declines with no side effect.
            if (resultUpB && ((numbers.Coefficient) resultUpC.x()).signum() > 0) {
                resultUp = false;
            } else if (resultUpB && ((numbers.Coefficient) resultUpC.x()).isZero()) {
            	
                // For a zero lower bound, deriveBound gets false as its flag and the upper bound
                // is never read.
                sink.$plus$eq(context.deriveBound(bounds, node, false, settled, rules));
                resultUp = false;
            } else {
                // Reached when the lower bound is absent or negative.
                scala.Option resultDownA = context.upperBound(node);
                boolean resultDownB = false;
                scala.Some resultDownC = null;
                if (resultDownA instanceof scala.Some) {
                	resultDownB = true;
                	resultDownC = (scala.Some) resultDownA;
                }
                if (resultDownB && ((numbers.Coefficient) resultDownC.x()).signum() < 0) {
                    resultDown = false;
                } else if (resultDownB && ((numbers.Coefficient) resultDownC.x()).isZero()) {
                	
                    // For a zero upper bound, deriveBound gets true as its flag.
                    sink.$plus$eq(context.deriveBound(bounds, node, true, settled, rules));
                    resultDown = false;
                } else {
                    // Example: lower -1 with upper 3 fires. Lower -1 with upper 0 appends one
                    // derived bound and declines. No lower and no upper bound fires.
                    resultDown = true;
                }
                // resultUp holds the final answer on every branch, so the upper-bound result is
                // copied into it.
                resultUp = resultDown;
            }
        } else {
            resultUp = false;
        }

        return resultUp;
    }

    @Override
    public final Object apply(final Object o) {
        return BoxesRunTime.boxToBoolean(shouldFire((expr.build.Tree) o));
    }

    public OrderTrigger(final MatchContext context, final   planner.Bounds bounds, final   model.RuleSet rules, final   scala.collection.mutable.ArrayBuffer sink, final   scala.collection.mutable.HashSet settled) {

    	super();
    	
    	if (context == null) throw new NullPointerException();
		this.context = context;
		
		this.bounds = bounds;
		this.rules = rules;
		this.sink = sink;
		this.settled = settled;
    }
}
