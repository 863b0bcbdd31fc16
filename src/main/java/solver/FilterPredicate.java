/*
 * Boxed predicate that tests each Filter against the captured degree ordering by handing both to
 * FilterOps.matches. The owner passed to the constructor is not stored, so the ordering is the
 * only state.
 */
package solver;

import result.Filter;
import result.FilterOps;
import monomial.DegreeOrdering;
import scala.Serializable;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class FilterPredicate extends AbstractFunction1 implements Serializable {
   public static final long serialVersionUID = 0L;

   public FilterPredicate(MulTheory owner, DegreeOrdering ordering) {
      this.ordering = ordering;
   }

   public final boolean matchesFilter(Filter filter) {
      return FilterOps.MODULE$.matches(filter, this.ordering);
   }

   @Override
   public final Object apply(Object filter) {
      return BoxesRunTime.boxToBoolean(this.matchesFilter((Filter) filter));
   }

   private final DegreeOrdering ordering;
}
