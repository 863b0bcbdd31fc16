package market.match;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction0;

/**
 * Compares two orders' nodes, term by term, with the book's scorer.
 */
public final  class DepthDiff extends AbstractFunction0 implements Serializable {

    public static final long serialVersionUID = 0L;

    private final   OrderComparator owner;
    private final   Order left;
    private final   Order right;

    public final int depth() {
        return apply$mcI$sp();
    }

    @Override
    public int apply$mcI$sp() {
        // The result is the scorer's comparison of the two whole nodes.
        return owner.getBook().scorer.compareDegrees(
          left.node(),
          right.node()
        );
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToInteger(depth());
    }

    public DepthDiff(final   OrderComparator owner, final   Order left, final   Order right) {

    	super();
    	
    	// Only owner is null-checked; left and right are first read when compared.
    	if (owner == null) throw new NullPointerException();
		this.owner = owner;
		
		this.left = left;
		this.right = right;
    }
}
