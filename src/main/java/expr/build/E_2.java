package expr.build;

import monomial.DegreeOrdering;
import scala.collection.Iterator;

/**
 * The combination factory under the name the inference checks give it: c(terms, ordering) is
 * NodeFactory.normalizeIterator.
 */
public final class E_2 {
    public static final E_2 MODULE$ = new E_2();

    private E_2() {
    }

    public Tree c(Iterator terms, DegreeOrdering ordering) {
        return NodeFactory.MODULE$.normalizeIterator(terms, ordering);
    }
}
