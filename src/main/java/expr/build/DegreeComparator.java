/*
 * Adapts NodeFactory.compareTerms to a Scala two-argument function so it can serve as the sort
 * predicate. The ordering given at construction is passed on every call, and the boolean is boxed
 * because the function's types are erased to Object.
 */
package expr.build;

import scala.Serializable;
import scala.Tuple2;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

import monomial.DegreeOrdering;

/**
 * The sort test of NodeFactory.sortTerms: true when the first pair's term ranks strictly above
 * the second's.
 */
public final class DegreeComparator extends AbstractFunction2<Object, Object, Object> implements Serializable {
    private final DegreeOrdering ordering;

    public DegreeComparator(DegreeOrdering ordering) {
        this.ordering = ordering;
    }

    @Override
    public Object apply(Object a, Object b) {
        // Both arguments must be Tuple2 (coefficient, term) pairs; anything else fails the cast
        // with ClassCastException.
        return BoxesRunTime.boxToBoolean(NodeFactory.MODULE$.compareTerms((Tuple2) a, (Tuple2) b, this.ordering));
    }
}
