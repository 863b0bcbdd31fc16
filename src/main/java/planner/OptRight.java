/*
 * Behaves exactly as AggRebuildSimple: it reduces each disequation to a fixpoint and raises the
 * shared isDiff when one changes.
 */
package planner;

import scala.runtime.BooleanRef;
import term.Policy;

/**
 * Reduces one disequation of an Opt's right side, for PlanRewriter.rewriteO, as AggRebuildSimple
 * does.
 */
public final class OptRight extends AggRebuildSimple {
    public OptRight(PlanRewriter rewriter, Policy policy, BooleanRef isDiff) {
        super(rewriter, isDiff);
    }
}
