/*
 * Filter that keeps non-null pairs before each entry is scaled in the combination check; the check
 * passed to the constructor is ignored, so every instance behaves the same.
 */
package inference;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class NonNullPairPredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public NonNullPairPredicate(final CombineEquationsCheck check) {
    }

    public final boolean isNonNullPair(final Tuple2 pair) {
        return pair != null;
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isNonNullPair((Tuple2) v1));
    }
}
