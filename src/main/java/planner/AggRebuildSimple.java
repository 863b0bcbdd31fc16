/*
 * Serves as the step applied to each combination of an aggregate rewrite that keeps no record. It
 * reduces each combination to a fixpoint and only reports, through the shared isDiff, whether any
 * combination came back as a different object.
 */
package planner;

import expr.build.Tree;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;

/**
 * Reduces one combination of an aggregate (t = 0 or t ≠ 0) by rewriteFixpoint, for
 * PlanRewriter.rewriteAgg when the policy does not track. A result other than the combination
 * itself sets isDiff.
 */
public class AggRebuildSimple extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;
    private final BooleanRef isDiff;

    public AggRebuildSimple(PlanRewriter rewriter, BooleanRef isDiff) {
        this.rewriter = rewriter;
        this.isDiff = isDiff;
    }

    @Override
    public Object apply(Object combination) {
        Tree out = this.rewriter.rewriteFixpoint((Tree) combination);
        // The OR-assignment keeps the flag raised once any earlier combination of the pass has
        // changed.
        this.isDiff.elem |= out != combination;
        return out;
    }
}
