package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class BidFactory extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   OrderBook book;
    private final int generation;

    public final BidEvent bid(final expr.build.Tree order) {
    	// BidGuard runs through the current check level. The event is tagged with the
    	// constructor's generation, which bindStreams supplies as the sequence number.
    	util.Settings.MODULE$.check(
          MatchUtils.MODULE$.checkLevel(),
          new BidGuard(this, order)
        );
        return new BidEvent(order, generation);
    }

    @Override
    public final Object apply(final Object o) {
        return bid((expr.build.Tree) o);
    }

    public BidFactory(final   OrderBook book, final int generation) {
        super();
        
        if (book == null) throw new NullPointerException();
		this.book = book;
		
		this.generation = generation;
    }
}
