package util;

import scala.collection.Iterator;
import scala.collection.Iterator$;
import scala.Predef$;

/**
 * Stand-in forwarding to scala-library: iteratorOf(a, b) is Iterator(a, b).
 */
public final class ArrayConversions {
    public static final ArrayConversions MODULE$ = new ArrayConversions();

    private ArrayConversions() {
    }

    public Iterator<Object> iteratorOf(Object a, Object b) {
        return Iterator$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new Object[]{a, b}));
    }

    // The comparison result, or when it is 0, what the tie-break gives.
    public int thenCompare(int result, scala.Function0 tieBreak) {
        return result != 0 ? result : scala.runtime.BoxesRunTime.unboxToInt(tieBreak.apply());
    }

    public int thenCompareBoth(int result, scala.Function0 first, scala.Function0 second) {
        return this.thenCompare(this.thenCompare(result, first), second);
    }

    // True when no element of a is in b.
    public boolean disjoint(scala.collection.Set a, scala.collection.Set b) {
        Iterator it = a.iterator();
        while (it.hasNext()) {
            if (b.contains(it.next())) {
                return false;
            }
        }
        return true;
    }
}
