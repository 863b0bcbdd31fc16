/*
 * Tests whether one backing entry is solved for its own term.
 */
package planner;

import expr.build.Tree;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

/**
 * True for a (term, equation) entry of the backing whose equation is solved for its term: the
 * term is the equation's leading term.
 */
public final class ResolvedCheck extends AbstractFunction1<Object, Object> implements scala.Serializable {
    public ResolvedCheck(PlanRewriter rewriter) {
    }

    @Override
    public Object apply(Object entry) {
        // Only the leading term is compared; the sign of the coefficient and sortedness are
        // checked by InitAction.
        return ((Tree) ((Tuple2) entry)._2()).firstDegree().equals(((Tuple2) entry)._1());
    }
}
