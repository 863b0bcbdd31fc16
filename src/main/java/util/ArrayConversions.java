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
}
