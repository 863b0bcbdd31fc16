package inference;

import numbers.Coefficient;
import scala.MatchError;
import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class UnsolvedPredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * A pair counts as unsolved when e is false on its first element; a null pair is a match
     * error.
     */
    public final boolean isUnsolved(final Tuple2 pair) {
        if (pair != null) return !((Coefficient) pair._1()).isZero();
        throw new MatchError(pair);
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isUnsolved((Tuple2) v1));
    }

    public UnsolvedPredicate(final CombineEquationsCheck check) {
    }
}
