/*
 * Feeds each (node, labels) pair of a traversal into the owner's queue by calling update, one pair
 * per call.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.collection.immutable.BitSet;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

// Queues one (node, labels) pair (Propagator.forEachNode).
public final class ForEachRule extends AbstractFunction1 implements Serializable {
    private final Propagator owner;

    public ForEachRule(Propagator owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object pair) {
        // The pair must hold a GraphNode and a BitSet, or the casts throw.
        this.owner.update((GraphNode) ((Tuple2) pair)._1(), (BitSet) ((Tuple2) pair)._2());
        return BoxedUnit.UNIT;
    }
}
