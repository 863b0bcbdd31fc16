/*
 * For one pending order, visits each opposing order. A pair combines when it pairs and either the
 * round count is at most the book's level or the two nodes interact. The two lead coefficients are
 * then scaled to cancel, the trees are merged, and the inputs and result are reported. A zero
 * result is recorded as a fill, and the result is dispatched back into the book as a match.
 */
package market.match;

import util.Progress;
import scala.runtime.BoxedUnit;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final  class OrderMatcher extends AbstractFunction1 implements Serializable {

    public static final long serialVersionUID = 0L;

    public final   LevelVisitor parent;
    private final   Order order;

    public final void match(final Order other) {
        if (this.order.pairsWith(other)) {
            final expr.build.Tree bidOrder = this.order.node();
            final expr.build.Tree askOrder = other.node();

            // Combines when the round's match count is within the book's level or the two nodes
            // interact.
            if (this.parent.book.getRoundMatchedCount() <= this.parent.book.level || bidOrder.interactsWith(askOrder)) {

                 // With leads 6 and 4 and a gcd of 2, askFactor is 4 / -2 = -2 and bidFactor is 6
                 // / 2 = 3. The ask factor goes with the bid tree and the bid factor with the ask
                 // tree.
                 numbers.Coefficient gcd = bidOrder.firstCoef().gcd(
                        askOrder.firstCoef());

                final   numbers.Coefficient askFactor = askOrder.firstCoef().divide(
                        gcd.negate());

                final   numbers.Coefficient bidFactor = bidOrder.firstCoef().divide(gcd);

                final expr.build.Tree partialNode = expr.build.NodeFactory.MODULE$.mergeTrees(
                	askFactor,
                    bidOrder,
                    bidFactor,
                    askOrder,
                    this.parent.book.scorer
                );

                this.parent.book.rules.listener().combined(
                new CombinationInputs(this, bidOrder, askOrder, askFactor, bidFactor),
                new CombinationResult(this, partialNode));

                // Each dispatch raises the round count, so later opposing orders in the same visit
                // meet the level test with a higher count. With level 2 and a count of 3, only
                // interacting pairs combine.
                if (partialNode.isZero()) {
                    this.parent.book.rules.record(bidOrder, askOrder, this.parent.book.scorer);
                    this.parent.book.getFills().$plus$eq(bidOrder);
                }

                // The combination goes back into the book as a derived inequality.
                this.parent.book.dispatch(partialNode, true, -1);
            }

            // Non-short-circuit &, so both counts are read. Progress is reported at every multiple
            // of 1000 matches, including 0, once this round has matched.
            if (this.parent.book.getMatchedCount() % 1000 == 0 & this.parent.book.getRoundMatchedCount() > 0) {
                Progress.MODULE$.report();
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        match((Order) o);
        return BoxedUnit.UNIT;
    }

    public OrderMatcher(final   LevelVisitor parent, final   Order order) {

        super();
        
        if (parent == null) throw new NullPointerException();
		this.parent = parent;
		
		this.order = order;
    }
}
