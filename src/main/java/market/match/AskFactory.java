package market.match;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class AskFactory extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   OrderBook book;
    private final int generation;

    public final AskEvent ask(final expr.build.Tree order) {
    	// AskGuard runs through the current check level. The event is tagged with the
    	// constructor's generation, which bindStreams supplies as the sequence number.
    	util.Settings.MODULE$.check(
          MatchUtils.MODULE$.checkLevel(),
          new AskGuard(this, order)
        );
        return new AskEvent(order, generation);
    }

    @Override
    public final Object apply(final Object o) {
        return ask((expr.build.Tree) o);
    }

    public AskFactory(final   OrderBook book, final int generation) {

        super();
        
        if (book == null) throw new NullPointerException();
		this.book = book;
		
		this.generation = generation;
    }
}
