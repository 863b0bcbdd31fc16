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
public final class GraphOrdering implements M.ah {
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
    public boolean a(Object a, Object b) {
        return M.aY.a(this, a, b);
    }

    @Override
    public boolean b(Object a, Object b) {
        return M.aY.b(this, a, b);
    }

    @Override
    public boolean c(Object a, Object b) {
        return M.aY.c(this, a, b);
    }

    @Override
    public boolean d(Object a, Object b) {
        return M.aY.d(this, a, b);
    }

    @Override
    public boolean e(Object a, Object b) {
        return M.aY.e(this, a, b);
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
    public Ordering a(Function1 f) {
        return M.aY.a(this, f);
    }

    @Override
    public Ordering.Ops a(Object a) {
        return M.aY.a(this, a);
    }
}
