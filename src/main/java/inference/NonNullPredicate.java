/*
 * Filter keeping non-null pairs; CombineEquationsStep runs it before RuleExtractor, so a null
 * entry is skipped instead of causing a MatchError.
 */
package inference;

import scala.Tuple2;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class NonNullPredicate extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final boolean isNonNull(final Tuple2 pair) {
        return pair != null;
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isNonNull((Tuple2) v1));
    }
}
