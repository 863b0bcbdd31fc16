package core;

import scala.Predef$;
import scala.collection.mutable.WrappedArray;

/**
 * Stand-in for scala.Predef$ under the name expr/build/NodeFactory.java calls: wrapArray is
 * wrapRefArray, arrayView is refArrayOps, check is assert (written out, as Java cannot call a
 * method named assert).
 */
public final class ArrayOps {
    public static final ArrayOps MODULE$ = new ArrayOps();

    private ArrayOps() {
    }

    public WrappedArray<Object> wrapArray(Object[] xs) {
        return Predef$.MODULE$.wrapRefArray(xs);
    }

    public scala.collection.mutable.ArrayOps<Object> arrayView(Object[] xs) {
        return Predef$.MODULE$.refArrayOps(xs);
    }

    public void check(boolean assertion) {
        if (!assertion) {
            throw new AssertionError("assertion failed");
        }
    }
}
