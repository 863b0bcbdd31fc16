/*
 * Stores the StepTask passed to its constructor in a final field and has no other state.
 */
package market.match;

/**
 * The owner of AskLookup and BidLookup, which read the scheduler through parent.parent. Nothing
 * creates a Ladder, so neither lookup runs.
 */
final class Ladder {
    final StepTask parent;

    Ladder(StepTask parent) {
        this.parent = parent;
    }
}
