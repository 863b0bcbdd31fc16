/*
 * A two-method callback interface. Defaults supplies the non-tracking one, whose record ignores
 * everything, so only a policy that answers true from isTracking needs a real record.
 */
package term;

import aggregate.Agg;
import monomial.DegreeOrdering;
import scala.collection.mutable.ArrayBuffer;

/**
 * What a planner.PlanRewriter keeps of its steps. A policy that isTracking() has the rewriter
 * collect the (multiple, equation) pairs it subtracts, and gets, for each aggregate rewritten,
 * the combinations that changed, the aggregate before and after, and whether that rewrite is the
 * last one of the aggregate (record).
 */
public interface Policy {
    boolean isTracking();

    void record(ArrayBuffer changed, Agg before, boolean last, Agg after, DegreeOrdering ordering);
}
