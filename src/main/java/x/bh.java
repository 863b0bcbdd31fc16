package x;

import scala.collection.Set;

/**
 * Set helper: a(s, t) is util.Sets.disjoint, true when the two sets have no element
 * in common.
 */
public final class bh {
    public static final bh MODULE$ = new bh();

    private bh() {
    }

    public boolean a(Set s, Set t) {
        return util.Sets.MODULE$.disjoint(s, t);
    }
}
