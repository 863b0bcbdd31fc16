/*
 * Tests whether a combination is already irreducible under the rewriter.
 */
package planner;

import expr.build.Tree;
import scala.runtime.AbstractFunction1;

/**
 * True for a combination that the rewriter leaves as it is: rewrite gives it back itself.
 */
public final class StableCheck extends AbstractFunction1<Object, Object> implements scala.Serializable {
    private final PlanRewriter rewriter;

    public StableCheck(PlanRewriter rewriter) {
        this.rewriter = rewriter;
    }

    @Override
    public Object apply(Object combination) {
        // Identity, not equals: the combination passes only when rewrite returns that very object.
        return this.rewriter.rewrite((Tree) combination) == combination;
    }
}
