/*
 * A Scala predicate over coefficient and formula pairs, true when the coefficient is not zero,
 * used to drop pairs whose coefficient contributes nothing.
 */
package inference;

import numbers.Coefficient;
import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class NonZeroCoefficientPredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * True when the pair's first element, its coefficient, is not zero; a null pair is a match
     * error.
     */
    public final boolean hasNonZeroCoefficient(final Tuple2 pair) {
        // The first element must be a numbers.Coefficient; anything else throws a
        // ClassCastException.
        if (pair != null) return !((Coefficient) pair._1()).isZero();
        throw new MatchError(pair);
    }

    @Override
    public final Object apply(final Object v1) {
        // Input that is not a Tuple2 fails at this cast before the null check runs.
        return BoxesRunTime.boxToBoolean(this.hasNonZeroCoefficient((Tuple2) v1));
    }

    public NonZeroCoefficientPredicate(final CombineEquationsCheck check) {
    }
}
