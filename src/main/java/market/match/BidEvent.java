/*
 * Marks a queued inequality as handed in. Its weight of 0 makes it yield ties to an AskEvent.
 */
package market.match;

import expr.build.Tree;

/**
 * An inequality handed in.
 */
public final class BidEvent extends Order {
    public BidEvent(Tree node, int generation) {
        super(node, generation);
    }

    @Override
    public int weight() {
        return 0;
    }
}
