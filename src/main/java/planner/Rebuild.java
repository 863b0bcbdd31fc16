/*
 * Reduces each equation of a list in turn for the rewriter. On every call it chooses between the
 * tracking and the plain reduction according to the policy. One tracker and one isDiff are shared
 * across all calls of a pass.
 */
package planner;

import expr.build.Tree;
import scala.collection.mutable.ArrayBuffer;
import scala.runtime.AbstractFunction1;
import scala.runtime.BooleanRef;
import term.Policy;

/**
 * Reduces one equation for PlanRewriter.rewriteEquations: by rewriteAndTrim, which records the
 * multiples in the tracker, when the policy tracks, else by rewriteFixpoint. A result other than
 * the equation itself sets isDiff.
 */
public final class Rebuild extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;
    private final Policy policy;
    private final BooleanRef isDiff;
    private final ArrayBuffer tracker;

    public Rebuild(PlanRewriter rewriter, Policy policy, BooleanRef isDiff, ArrayBuffer tracker) {
        this.rewriter = rewriter;
        this.policy = policy;
        this.isDiff = isDiff;
        this.tracker = tracker;
    }

    @Override
    public Object apply(Object equation) {
        // The policy is read on each call; only a tracking policy writes multiples into the
        // tracker, otherwise the tracker is left untouched.
        Tree out = this.policy.isTracking()
                ? this.rewriter.rewriteAndTrim((Tree) equation, this.tracker)
                : this.rewriter.rewriteFixpoint((Tree) equation);
        // Compared by identity, so a rebuilt tree equal to the input still counts as a change.
        this.isDiff.elem |= out != equation;
        return out;
    }
}
