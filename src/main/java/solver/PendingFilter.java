package solver;

import scala.Serializable;
import scala.runtime.AbstractFunction1;

// The nodes pending under one key, for Propagator.pendingNodes to chain.
public final class PendingFilter extends AbstractFunction1 implements Serializable {
    public PendingFilter(Propagator owner) {
    }

    @Override
    public Object apply(Object nodes) {
        return nodes;
    }
}
