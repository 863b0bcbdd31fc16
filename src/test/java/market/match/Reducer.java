/*
 * Wraps a PlanRewriter so a whole Formula reduces by rewriting its condition with rewriteC and
 * wrapping the result.
 */
package market.match;

import planner.PlanRewriter;

/**
 * Reduces a formula by the equations of a PlanRewriter (PlanRewriter.rewriteC).
 */
final class Reducer {
    private final PlanRewriter rewriter;

    Reducer(PlanRewriter rewriter) {
        this.rewriter = rewriter;
    }

    Formula reduce(Formula formula) {
        return new Formula(this.rewriter.rewriteC(formula.cond()));
    }
}
