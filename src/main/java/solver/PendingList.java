/*
 * Gives back its argument unchanged, so flattening by it keeps each key's nodes in their own
 * order.
 */
package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

// The nodes pending under one key, for Propagator.pendingNodes to chain.
public final class PendingList extends AbstractFunction1 implements Serializable {
    public PendingList(Propagator owner) {
    }

    @Override
    public Object apply(Object nodes) {
        return nodes;
    }
}
