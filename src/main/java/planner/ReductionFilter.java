/*
 * Separates the (multiple, equation) pairs from any other entries in a reductions buffer.
 */
package planner;

import scala.Tuple2;
import scala.runtime.AbstractFunction1;

/**
 * Keeps the (multiple, equation) pairs among the reductions PlanRewriter.rewriteAndTrim recorded.
 */
public final class ReductionFilter extends AbstractFunction1<Object, Object> implements scala.Serializable {
    public ReductionFilter(PlanRewriter rewriter) {
    }

    @Override
    public Object apply(Object reduction) {
        // A type test only: any Tuple2 passes whatever it holds, and every other entry is dropped.
        return reduction instanceof Tuple2;
    }
}
