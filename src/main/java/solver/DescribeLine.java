/*
 * Formats one queued node for Propagator.toString, reading its labels from the owner.
 */
package solver;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

// One line of Propagator.toString: the index, the pending node and its labels.
public final class DescribeLine extends AbstractFunction1 implements Serializable {
    private final Propagator owner;

    public DescribeLine(Propagator owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object pair) {
        GraphNode node = (GraphNode) ((Tuple2) pair)._1();
        // For example, index 3 with node v + w = 0 gives "3: v + w = 0 " followed by however
        // lookup's result prints.
        return ((Tuple2) pair)._2() + ": " + node + " " + this.owner.lookup(node);
    }
}
