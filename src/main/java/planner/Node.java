/*
 * Tags its combinations with Agg.EQUATIONS, so the shared Agg code reads each one as t = 0.
 */
package planner;

import scala.collection.IndexedSeq;

/**
 * A conjunction of equations: each combination t stands for t = 0. Nodes.create builds one.
 */
public final class Node extends aggregate.Agg {
    public Node(IndexedSeq equations) {
        super(EQUATIONS, equations);
    }
}
