/*
 * Build is a stateless singleton reached through MODULE$. create wraps the result of kept in an
 * Agg of the same kind. kept makes a single pass and stops at the first constant that fails the
 * relation.
 */
package aggregate;

import expr.build.Tree;
import monomial.DegreeOrdering;
import scala.collection.IndexedSeq;
import scala.collection.Iterator;
import scala.collection.mutable.ArrayBuffer;

/**
 * Builds aggregates: create(kind, combinations, ordering) holds the combinations less the
 * constants for which the relation of the kind holds; when a constant fails it, the aggregate is
 * false and holds that constant alone (kept).
 */
public final class Build {
    public static final Build MODULE$ = new Build();

    private Build() {
    }

    public Agg create(int kind, IndexedSeq combinations, DegreeOrdering ordering) {
        return new Agg(kind, this.kept(kind, combinations.iterator()));
    }

    public IndexedSeq kept(int kind, Iterator combinations) {
        ArrayBuffer<Object> kept = new ArrayBuffer<Object>();
        while (combinations.hasNext()) {
            Tree t = (Tree) combinations.next();
            if (!t.isConstant()) {
                kept.$plus$eq(t);
            } else if (!Agg.holds(kind, t)) {
                // Example for EQUATIONS over x-1, 0, y, 3, z: 0 holds and is dropped, and 3 fails,
                // so the buffer is cleared down to [3]. z is never read, and the iterator is left
                // with it unread.
                kept.clear();
                kept.$plus$eq(t);
                break;
            }
        }
        return kept.toIndexedSeq();
    }
}
