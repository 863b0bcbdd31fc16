/*
 * Adapts the two-argument InitAction for traversals that pass each map entry as one Tuple2.
 */
package planner;

import scala.Tuple2;
import scala.runtime.AbstractFunction1;

/**
 * Runs the InitAction check on one (term, equation) entry.
 */
public final class InitStep extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final InitAction check;

    public InitStep(InitAction check) {
        this.check = check;
    }

    @Override
    public Object apply(Object entry) {
        // _1 is the term and _2 the equation, in the order InitAction expects.
        return this.check.apply(((Tuple2) entry)._1(), ((Tuple2) entry)._2());
    }
}
