/*
 * Visits one cache entry while Propagator.solveNodeWith walks the pending map. When the entry's
 * key equals the node's key, each node waiting there is reduced against the node. Each reduced
 * node is appended to results together with the union of its labels and the node's, and the key
 * goes into removed. Both buffers belong to the caller and collect entries over the whole walk.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.collection.immutable.BitSet;
import scala.collection.immutable.List;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;

/**
 * For the cache entry of the node's key (Propagator.solveNodeWith): collects each node pending
 * there reduced by the node, with its labels joined to the node's, and the key for removal.
 */
public final class CollectTask extends AbstractFunction1 implements Serializable {
    private final Propagator owner;
    private final GraphNode node;
    private final BitSet values;
    private final ArrayBuffer results;
    private final ArrayBuffer removed;

    public CollectTask(Propagator owner, GraphNode node, BitSet values, ArrayBuffer results, ArrayBuffer removed) {
        this.owner = owner;
        this.node = node;
        this.values = values;
        this.results = results;
        this.removed = removed;
    }

    @Override
    public Object apply(Object entry) {
        // Entries under any other key are skipped without effect.
        if (((Tuple2) entry)._1().equals(this.node.key())) {
            for (List pending = (List) ((Tuple2) entry)._2(); !pending.isEmpty(); pending = (List) pending.tail()) {
                GraphNode next = (GraphNode) pending.head();
                // Labels are joined by BitSet union: waiting labels {1} and node labels {0, 3}
                // give {0, 1, 3}.
                this.results.$plus$eq(new Tuple2(next.reduce(this.node), this.owner.lookup(next).$bar(this.values)));
            }
            // The key is only recorded here; the entry stays in the cache until the caller acts on
            // the collected keys.
            this.removed.$plus$eq(((Tuple2) entry)._1());
        }
        return BoxedUnit.UNIT;
    }
}
