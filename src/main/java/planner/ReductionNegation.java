/*
 * Flips the sign of one recorded reduction pair.
 */
package planner;

import numbers.Coefficient;
import scala.Tuple2;
import scala.runtime.AbstractFunction1;

/**
 * Negates the multiple of a (multiple, equation) pair recorded after PlanRewriter.rewriteAndTrim
 * turned the sign of its result, so that the input plus the recorded multiples gives the result
 * up to that sign.
 */
public final class ReductionNegation extends AbstractFunction1<Object, Object> implements scala.Serializable {
    public ReductionNegation(PlanRewriter rewriter) {
    }

    @Override
    public Object apply(Object reduction) {
        Tuple2 pair = (Tuple2) reduction;
        // Builds a new pair: (3, e) becomes (-3, e), and the equation itself is shared rather than
        // rebuilt.
        return new Tuple2(((Coefficient) pair._1()).negate(), pair._2());
    }
}
