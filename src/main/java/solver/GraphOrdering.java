package solver;

import scala.Function1;
import scala.Some;
import scala.math.Ordering;
import scala.math.Ordering$class;

/**
 * The order of a propagator's queue, which takes the greatest node first: linear facts before
 * products, so that products meet the facts that fix their factors; then the higher leading term
 * (or first factor) under the store's ordering.
 */
public final class GraphOrdering implements Ordering {
    private final Propagator propagator;

    public GraphOrdering(Propagator propagator) {
        this.propagator = propagator;
    }

    @Override
    public int compare(Object a, Object b) {
        GraphNode m = (GraphNode) a;
        GraphNode n = (GraphNode) b;
        if (m.isReady() != n.isReady()) {
            return m.isReady() ? -1 : 1;
        }
        return this.propagator.getStore().ordering().compare(m.key().x, n.key().x);
    }

    // scala.math.Ordering's other members, as its trait implements them.
    @Override
    public Some tryCompare(Object a, Object b) {
        return Ordering$class.tryCompare(this, a, b);
    }

    @Override
    public boolean lteq(Object a, Object b) {
        return Ordering$class.lteq(this, a, b);
    }

    @Override
    public boolean gteq(Object a, Object b) {
        return Ordering$class.gteq(this, a, b);
    }

    @Override
    public boolean lt(Object a, Object b) {
        return Ordering$class.lt(this, a, b);
    }

    @Override
    public boolean gt(Object a, Object b) {
        return Ordering$class.gt(this, a, b);
    }

    @Override
    public boolean equiv(Object a, Object b) {
        return Ordering$class.equiv(this, a, b);
    }

    @Override
    public Object max(Object a, Object b) {
        return Ordering$class.max(this, a, b);
    }

    @Override
    public Object min(Object a, Object b) {
        return Ordering$class.min(this, a, b);
    }

    @Override
    public Ordering reverse() {
        return Ordering$class.reverse(this);
    }

    @Override
    public Ordering on(Function1 f) {
        return Ordering$class.on(this, f);
    }

    @Override
    public Ordering.Ops mkOrderingOps(Object a) {
        return Ordering$class.mkOrderingOps(this, a);
    }
}
