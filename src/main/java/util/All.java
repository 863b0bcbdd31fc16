/*
 * Short-circuits a pass over an iterator of boxed booleans: it stops at the first false and leaves
 * later elements unread, and an empty iterator gives true.
 */
package util;

import scala.collection.Iterator;
import scala.runtime.BoxesRunTime;

/**
 * all(it) is true when every boolean the iterator gives is true.
 */
public final class All {
    public static final All MODULE$ = new All();

    private All() {
    }

    public boolean all(Iterator booleans) {
        while (booleans.hasNext()) {
            if (!BoxesRunTime.unboxToBoolean(booleans.next())) {
                return false;
            }
        }
        return true;
    }
}
