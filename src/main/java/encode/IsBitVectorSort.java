/*
 * A Scala predicate on sorts that is true exactly for BitVectorSort instances; apply boxes the
 * result for generic callers.
 */
package encode;

import sorts.Sort;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Keeps no state, so one instance can serve as a filter any number of times.
 */
public final class IsBitVectorSort extends AbstractFunction1 implements Serializable
{
    public static final long serialVersionUID = 0L;

    /**
     * Accepts only a BitVectorSort, so the mapper that follows never sees a value it would reject.
     */
    public final boolean isBitVectorSort (Sort v) {
        boolean r;
        // instanceof is false for null, so a null sort gives false rather than throwing.
        if (v instanceof BitVectorSort) {
            r = true;
        }
        else {
            r = false;
        }
        return r;
    }

    @Override
    public final Object apply (Object v1) {
        // An argument that is not a Sort fails the cast with ClassCastException.
        return BoxesRunTime.boxToBoolean(this.isBitVectorSort((Sort)v1));
    }

    /**
     * The owner argument is not stored.
     */
    public IsBitVectorSort (LevelCounter owner) {
        super();
    }
}
