/*
 * Pair is a stateless singleton reached through MODULE$. Java evaluates the arguments left to
 * right, so the equations iterator is consumed before the disequations one. Either iterator may be
 * left partly unread after a failing constant.
 */
package aggregate;

import monomial.DegreeOrdering;
import scala.collection.Iterator;
import term.Policy;

/**
 * create(equations, disequations, policy, ordering) is the Opt of the two, each less the
 * constants that hold (Build.kept).
 */
public final class Pair {
    public static final Pair MODULE$ = new Pair();

    private Pair() {
    }

    public Opt create(Iterator equations, Iterator disequations, Policy policy, DegreeOrdering ordering) {
        return new Opt(new Agg(Agg.EQUATIONS, Build.MODULE$.kept(Agg.EQUATIONS, equations)),
                new Agg(Agg.DISEQUATIONS, Build.MODULE$.kept(Agg.DISEQUATIONS, disequations)));
    }
}
