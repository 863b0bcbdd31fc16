/*
 * Stateless helper over Scala sets. disjoint walks a and probes b, so its cost follows the size of
 * a.
 */
package util;

import scala.collection.Iterator;

/**
 * Set relations the code needs beyond the collection methods.
 */
public final class Sets {
    public static final Sets MODULE$ = new Sets();

    private Sets() {
    }

    // True when no element of a is in b.
    public boolean disjoint(scala.collection.Set a, scala.collection.Set b) {
        // The loop stops at the first shared element; an empty a gives true whatever b holds.
        Iterator it = a.iterator();
        while (it.hasNext()) {
            if (b.contains(it.next())) {
                return false;
            }
        }
        return true;
    }
}
