/*
 * Threads one label set through a run of propagate calls. Each apply reads the current labels from
 * the shared cell, passes them to propagate with the node, writes the returned labels back and
 * yields the propagated result.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.collection.immutable.BitSet;
import scala.runtime.AbstractFunction1;
import scala.runtime.ObjectRef;

// Propagates a node against the result propagator and leaves the joined labels in values.
public final class PropagateStep extends AbstractFunction1 implements Serializable {
    private final Propagator owner;
    private final Propagator result;
    private final ObjectRef values;

    public PropagateStep(Propagator owner, Propagator result, ObjectRef values) {
        this.owner = owner;
        this.result = result;
        this.values = values;
    }

    @Override
    public Object apply(Object node) {
        Tuple2 propagated = this.owner.propagate(this.result, (GraphNode) node, (BitSet) this.values.elem);
        // This write must come before the return, so the next node starts from the labels joined
        // so far; whoever made the cell reads the final labels there.
        this.values.elem = propagated._2();
        return propagated._1();
    }
}
