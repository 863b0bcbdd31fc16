/*
 * Ranks graph nodes for a propagator's queue: a ready node always sorts before an unready one, and
 * only when both are equally ready does the store's ordering of their keys' x parts decide.
 */
package solver;

/**
 * The order of a propagator's queue, which takes the greatest node first: linear facts before
 * products, so that products meet the facts that fix their factors; then the higher leading term
 * (or first factor) under the store's ordering.
 */
public final class GraphOrdering extends util.AbstractOrdering {
    /**
     * Only the propagator is kept; its store is fetched anew on each comparison.
     */
    private final Propagator propagator;

    public GraphOrdering(Propagator propagator) {
        this.propagator = propagator;
    }

    @Override
    public int compare(Object a, Object b) {
        GraphNode m = (GraphNode) a;
        GraphNode n = (GraphNode) b;
        if (m.isReady() != n.isReady()) {
            // A ready m against an unready n gives -1; the reverse gives 1.
            return m.isReady() ? -1 : 1;
        }
        return this.propagator.getStore().ordering().compare(m.key().x, n.key().x);
    }
}
