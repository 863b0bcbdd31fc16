package market.match;

import scala.None$;
import scala.math.PartialOrdering$class;

public final  class OrderComparator implements M.ah {

    private final   OrderBook book;

    @Override
    public boolean a(final Object x, final Object y) {
		return M.aY.a(this, x, y);
	}

	@Override
    public boolean b(final Object x, final Object y) {
		return M.aY.b(this, x, y);
	}

	@Override
    public boolean c(final Object x, final Object y) {
		return M.aY.c(this, x, y);
	}

	@Override
    public boolean d(final Object x, final Object y) {
		return M.aY.d(this, x, y);
	}

	@Override
    public boolean e(final Object x, final Object y) {
		return M.aY.e(this, x, y);
	}

	@Override
    public scala.math.Ordering a(final  scala.Function1 that) {
		return M.aY.a(this, that);
	}

	@Override
    public scala.math.Ordering.Ops a(final Object value) {
		return M.aY.a(this, value);
	}

    /**
     * Equal leads give 0 before the depth tie-break. Any lead result other than None$ or z.aV throws
     * z.Y.
     */
    public int priority(final Order x, final Order y) {
        util.ArrayConversions conversions = util.ArrayConversions.MODULE$;
        scala.Option leadComparison = x.node().compareLead(y.node());
        int result;
        if (None$.MODULE$.equals(leadComparison)) {
            result = 0;
        } else {
            if (!(leadComparison instanceof scala.Some)) {
                throw new scala.MatchError(leadComparison);
            }
            scala.Some some = (scala.Some) leadComparison;
            // The lead sign is negated, so +1 becomes -1. Sequence gap and then price gap break
            // ties.
            result = util.ArrayConversions.MODULE$.thenCompareBoth(
              -((numbers.Coefficient) some.x()).signum(),
              new SequenceGap(this, x, y),
              new PriceGap(this, x, y)
            );
        }
        // Depth difference is always the last tie-break, including for equal leads.
        return conversions.thenCompare(result, new DepthDiff(this, x, y));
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
        M.aY.b(this);
    }
}
