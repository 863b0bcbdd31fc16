/*
 * Holds the weight difference of two orders as a Scala Function0. apply returns it boxed, and the
 * specialized int form returns it unboxed. Both subtract second's weight from first's.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class WeightGap extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   Order first;
    public final   Order second;

    public final int weightGap() {
        // Positive when first has the larger weight. Far-apart ints wrap: Integer.MAX_VALUE - (-1)
        // gives Integer.MIN_VALUE.
        return first.weight() - second.weight();
    }

    @Override
    public int apply$mcI$sp() {
        // Gives the same difference as weightGap without boxing. For example, an AskEvent first
        // and a BidEvent second give 1 - 0 = 1.
        return first.weight() - second.weight();
    }

    @Override
    public final Object apply() {
        // Boxes the int so the generic Function0 result type holds.
        return BoxesRunTime.boxToInteger(weightGap());
    }

    public WeightGap(final  OrderComparator outer, final   Order first, final   Order second) {

    	super();
		
		this.first = first;
		this.second = second;
    }
}
