/*
 * Holds a sequence of combinations with value equality, and serves as the base of Bounds.
 */
package planner;

import scala.collection.Seq;

/**
 * A set of linear combinations (expr.build.Tree) as a step hands it on: a step that changes
 * nothing hands back the same object (market.match.MatchContext.filter). Two are equal when they
 * hold the same combinations in the same order.
 */
public class Snapshot implements input.Source {
    /**
     * Order matters: equality and hash both follow the sequence, so the same combinations in
     * another order are different.
     */
    private final Seq contents;

    public Snapshot(Seq contents) {
        this.contents = contents;
    }

    @Override
    public Seq contents() {
        return this.contents;
    }

    @Override
    public boolean equals(Object other) {
        // Requires an exact class match, so a Bounds and a Snapshot with the same contents are
        // never equal.
        return other != null && other.getClass() == this.getClass() && this.contents.equals(((Snapshot) other).contents);
    }

    @Override
    public int hashCode() {
        return this.contents.hashCode();
    }
}
