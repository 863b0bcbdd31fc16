/*
 * Validates one entry of a rewriter's backing map; InitStep unpacks each entry into the two
 * arguments.
 */
package planner;

import expr.build.Tree;
import scala.runtime.AbstractFunction2;

/**
 * The check of one (term, equation) entry handed to a PlanRewriter: the equation is in normal form
 * under the rewriter's ordering, the term is its leading term, and its leading coefficient is
 * positive.
 */
public final class InitAction extends AbstractFunction2<Object, Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;

    public InitAction(PlanRewriter rewriter) {
        this.rewriter = rewriter;
    }

    @Override
    public Object apply(Object term, Object equation) {
        Tree e = (Tree) equation;
        // The leading coefficient must be strictly positive, so an equation led by -2·x fails even
        // though 2·x states the same equation.
        return e.isSortedBy(this.rewriter.context) && e.firstDegree().equals(term) && e.firstCoef().signum() > 0;
    }
}
