package o;

import scala.collection.Seq;

/**
 * A constraint state: the conjunction of linear facts lc >= 0, each lc an expr.build.Tree over
 * the named constants.
 */
public final class H_2 {
    private final Seq facts;

    public H_2(Seq facts) {
        this.facts = facts;
    }

    public Seq facts() {
        return this.facts;
    }
}
