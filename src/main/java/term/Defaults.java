/*
 * A singleton that holds one shared Policy that does nothing: it reports no tracking, and its
 * record discards every argument.
 */
package term;

import aggregate.Agg;
import monomial.DegreeOrdering;
import scala.collection.mutable.ArrayBuffer;

/**
 * defaultPolicy() keeps no step.
 */
public final class Defaults {
    public static final Defaults MODULE$ = new Defaults();

    /**
     * It holds no state, so one instance serves every caller.
     */
    private static final Policy UNTRACKED = new Policy() {
        @Override
        public boolean isTracking() {
            // Not tracking, so a rewriter given this policy collects no pairs.
            return false;
        }

        @Override
        public void record(ArrayBuffer changed, Agg before, boolean last, Agg after, DegreeOrdering ordering) {
        }
    };

    private Defaults() {
    }

    public Policy defaultPolicy() {
        return UNTRACKED;
    }
}
