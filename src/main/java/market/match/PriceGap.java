package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;

public final  class PriceGap extends O.b_2 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   Order first;
    public final   Order second;

    public final int priceGap() {
        // Difference of generations, for example 5 - 3 = 2. The outer comparator argument is not
        // stored.
        return first.generation() - second.generation();
    }

    @Override
    public int a_() {
        return first.generation() - second.generation();
    }

    @Override
    public final Object c() {
        return BoxesRunTime.boxToInteger(priceGap());
    }

    public PriceGap(final  OrderComparator outer, final   Order first, final   Order second) {

    	super();
		
		this.first = first;
		
		this.second = second;
    }
}
