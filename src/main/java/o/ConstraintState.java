/*
 * Stores a sequence of facts exactly as given and returns it from facts, with no check on what the
 * sequence holds.
 */
package o;

import scala.collection.Seq;

/**
 * A constraint state: the conjunction of linear facts lc >= 0, each lc an expr.build.Tree over
 * the named constants.
 */
public final class ConstraintState {
    private final Seq facts;

    public ConstraintState(Seq facts) {
        this.facts = facts;
    }

    public Seq facts() {
        return this.facts;
    }
}
