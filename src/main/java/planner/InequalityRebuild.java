/*
 * Applies the rewriter to each inequality of a list in turn. All calls share one tracker buffer
 * and one isDiff flag, so after the pass the caller has the multiples used and knows whether any
 * inequality changed.
 */
package planner;

import expr.build.Tree;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;
import term.Policy;

/**
 * Reduces one inequality for PlanRewriter.rewriteInequalities by rewrite, which records the
 * multiples in the tracker when there is one. It neither scales nor turns the inequality, so
 * t ≥ 0 keeps its meaning. A result other than the inequality itself sets isDiff.
 */
public final class InequalityRebuild extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;
    private final BooleanRef isDiff;
    private final ArrayBuffer tracker;

    public InequalityRebuild(PlanRewriter rewriter, Policy policy, BooleanRef isDiff, ArrayBuffer tracker) {
        this.rewriter = rewriter;
        this.isDiff = isDiff;
        this.tracker = tracker;
    }

    @Override
    public Object apply(Object inequality) {
        // Plain rewrite is used rather than rewriteAndTrim, which can turn the result's sign and
        // would make t ≥ 0 read as t ≤ 0.
        Tree out = this.rewriter.rewrite((Tree) inequality, this.tracker);
        // Compared by identity; once raised, the flag stays raised for the rest of the pass.
        this.isDiff.elem |= out != inequality;
        return out;
    }
}
