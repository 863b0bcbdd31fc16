/*
 * Defers the target propagator's lookup of one match: nothing is read when it is built, and each
 * apply asks the target anew, so it sees the target's state at the time of the call.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction0;

// The labels of a match that is pending in the target propagator.
public final class TargetLookup extends AbstractFunction0 implements Serializable {
    private final Propagator target;
    private final GraphNode match;

    public TargetLookup(Propagator owner, Propagator target, GraphNode match) {
        this.target = target;
        this.match = match;
    }

    @Override
    public Object apply() {
        return this.target.lookup(this.match);
    }
}
