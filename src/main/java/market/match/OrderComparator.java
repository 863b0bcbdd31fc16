package market.match;

import scala.None$;
import scala.math.Ordering$class;
import scala.math.PartialOrdering$class;

public final  class OrderComparator extends util.AbstractOrdering {

    private final   OrderBook book;

    /**
     * Nodes with different terms give 0 before the depth tie-break. Any lead result other than None
     * or Some throws MatchError.
     */
    public int priority(final Order x, final Order y) {
        scala.Option leadComparison = x.node().compareLead(y.node());
        int result;
        if (None$.MODULE$.equals(leadComparison)) {
            result = 0;
        } else {
            if (!(leadComparison instanceof scala.Some)) {
                throw new scala.MatchError(leadComparison);
            }
            scala.Some some = (scala.Some) leadComparison;
            // The lead sign is negated, so +1 becomes -1. Weight gap and then price gap break
            // ties.
            result = util.Comparisons.MODULE$.thenCompareBoth(
              -((numbers.Coefficient) some.x()).signum(),
              new WeightGap(this, x, y),
              new PriceGap(this, x, y)
            );
        }
        // Depth difference is always the last tie-break, including for equal leads.
        return util.Comparisons.MODULE$.thenCompare(result, new DepthDiff(this, x, y));
    }

    public   OrderBook getBook() {
        return book;
    }

    @Override
    public int compare(final Object x, final Object y) {
        return this.priority((Order) x, (Order) y);
    }

    public OrderComparator(final   OrderBook book) {

    	super();
    	
    	if (book == null) throw new NullPointerException();
		this.book = book;
		
		PartialOrdering$class.$init$(this);
        Ordering$class.$init$(this);
    }
}
