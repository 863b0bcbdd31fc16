/*
 * Provides the single Nodes instance that builds Node values.
 */
package planner;

import aggregate.Agg;
import aggregate.Build;
import monomial.DegreeOrdering;
import scala.collection.IndexedSeq;

/**
 * create(equations, ordering) is the Node of the equations less those that read 0 = 0.
 */
public final class Nodes {
    public static final Nodes MODULE$ = new Nodes();

    private Nodes() {
    }

    public Node create(IndexedSeq equations, DegreeOrdering ordering) {
        // Build.kept reads the equations through an iterator and drops the trivial ones, so the
        // Node holds only the equations it keeps.
        return new Node(Build.MODULE$.kept(Agg.EQUATIONS, equations.iterator()));
    }
}
