/*
 * Tie-break term for OrderComparator: the first order's generation minus the second's. Generations
 * 5 and 2 give 3, and equal generations give 0. priceGap, apply$mcI$sp and the boxed apply compute
 * the same difference.
 */
package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

public final  class PriceGap extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   Order first;
    public final   Order second;

    public final int priceGap() {
        return first.generation() - second.generation();
    }

    @Override
    public int apply$mcI$sp() {
        return first.generation() - second.generation();
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToInteger(priceGap());
    }

    public PriceGap(final  OrderComparator outer, final   Order first, final   Order second) {

    	super();
		
		this.first = first;
		
		this.second = second;
    }
}
