package inference;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;

/**
 * Removes null pairs before ScaledEquationMapper builds the sum terms.
 */
public final class NonNullPairPredicate extends O.e_2 implements Serializable {
    public static final long serialVersionUID = 0L;

    public NonNullPairPredicate(final CombineEquationsCheck check) {
    }

    public final boolean isNonNullPair(final Tuple2 pair) {
        return pair != null;
    }

    @Override
    public final Object a(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isNonNullPair((Tuple2) v1));
    }
}
