/*
 * Pairs an inequality tree with the generation that handed it in. Subclasses supply the weight the
 * queue uses to break ties. pairsWith decides whether two queued orders still need combining.
 */
package market.match;

import expr.build.Tree;

/**
 * An inequality node ≥ 0 in an OrderBook's queue: a BidEvent for one handed in, an AskEvent for
 * one derived. The generation is the sequence number of the bindStreams call that handed it in,
 * or -1 for one submitted or derived in this book.
 */
public abstract class Order {
    private final Tree node;
    private final int generation;

    protected Order(Tree node, int generation) {
        this.node = node;
        this.generation = generation;
    }

    public Tree node() {
        return this.node;
    }

    public int generation() {
        return this.generation;
    }

    // Of two orders equal otherwise, the queue hands out the one of greater weight first.
    public abstract int weight();

    // Two orders handed in by one bindStreams call were combined in the book they came from.
    public boolean pairsWith(Order other) {
        // A negative generation pairs with anything, and otherwise generations must differ. For
        // example, 3 and 3 give false, 3 and 4 give true, and -1 and 3 give true. 3 against -1 is
        // also true, because 3 ≠ -1.
        return this.generation < 0 || this.generation != other.generation();
    }
}
