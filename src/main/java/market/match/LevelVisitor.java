package market.match;

import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class LevelVisitor extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   OrderBook book;

    public final void visit(final Order order) {
        // Hands an OrderMatcher for this one order to the opposing list. Matching therefore pairs
        // each pending order with opposing ones.
        this.book.getOpposing().foreach(new OrderMatcher(this, order));
    }

    @Override
    public final Object apply(final Object o) {
        visit((Order) o);
        return BoxedUnit.UNIT;
    }

    public LevelVisitor(final   OrderBook book) {

    	super();
    	
    	if (book == null) throw new NullPointerException();
		this.book = book;
    }
}
