/*
 * Serves as the step applied to each combination of an aggregate rewrite that keeps a record. Each
 * call reduces one combination and adds the multiples it used to the shared reductions buffer.
 * When the result is a different object, the call logs the input in changed and raises the shared
 * isDiff flag. After the pass, the caller therefore knows both what moved and whether anything
 * moved.
 */
package planner;

import expr.build.Tree;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;

/**
 * Reduces one combination of an aggregate by rewriteAndTrim, for PlanRewriter.rewriteAgg when the
 * policy tracks: the multiples go into reductions, and a combination that changes goes into
 * changed and sets isDiff.
 */
public final class AggRebuild extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;
    /**
     * Owned by the caller and filled across all calls of one pass.
     */
    private final ArrayBuffer changed;
    private final ArrayBuffer reductions;
    private final BooleanRef isDiff;

    public AggRebuild(PlanRewriter rewriter, ArrayBuffer changed, ArrayBuffer reductions, BooleanRef isDiff) {
        this.rewriter = rewriter;
        this.changed = changed;
        this.reductions = reductions;
        this.isDiff = isDiff;
    }

    @Override
    public Object apply(Object combination) {
        Tree out = this.rewriter.rewriteAndTrim((Tree) combination, this.reductions);
        // Compared by identity, so a rebuilt tree equal to the input still counts as changed.
        if (out != combination) {
            // The input combination is recorded here, not the reduced result.
            this.changed.$plus$eq(combination);
            this.isDiff.elem = true;
        }
        return out;
    }
}
