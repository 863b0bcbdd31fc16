/*
 * Behaves exactly as AggRebuildSimple: it reduces each equation to a fixpoint and raises the
 * shared isDiff when one changes.
 */
package planner;

import scala.runtime.BooleanRef;
import term.Policy;

/**
 * Reduces one equation of an Opt's left side, for PlanRewriter.rewriteO, as AggRebuildSimple does.
 */
public final class OptLeft extends AggRebuildSimple {
    public OptLeft(PlanRewriter rewriter, Policy policy, BooleanRef isDiff) {
        super(rewriter, isDiff);
    }
}
