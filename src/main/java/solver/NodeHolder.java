/*
 * Wraps one node in a no-argument Scala function that answers, boxed as a Boolean, whether the
 * node is non-trivial, so the check can be built now and run only when it is wanted.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction0;
import scala.runtime.BoxesRunTime;

/**
 * The check that Propagator.update makes when checks are on: the node it is given is not trivial.
 */
public final class NodeHolder extends AbstractFunction0 implements Serializable {
    public final GraphNode node;

    public NodeHolder(Propagator owner, GraphNode node) {
        this.node = node;
    }

    @Override
    public Object apply() {
        return BoxesRunTime.boxToBoolean(!this.node.isTrivial());
    }
}
