/*
 * Marks a queued inequality as derived. Its weight of 1 is above a BidEvent's 0, so it wins ties
 * in the queue.
 */
package market.match;

import expr.build.Tree;

/**
 * A derived inequality. On a tie in the queue it comes before a BidEvent.
 */
public final class AskEvent extends Order {
    public AskEvent(Tree node, int generation) {
        super(node, generation);
    }

    @Override
    public int weight() {
        return 1;
    }
}
