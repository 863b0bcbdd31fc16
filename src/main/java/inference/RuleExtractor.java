/*
 * Maps a pair to its second component, cast to Equation; a null pair throws MatchError.
 * CombineEquationsStep filters out nulls first when it builds its assumed formulas.
 */
package inference;

import scala.MatchError;
import scala.Tuple2;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class RuleExtractor extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final Equation extractRule(final Tuple2 pair) {
        if (pair != null) return (Equation) pair._2();
        throw new MatchError(pair);
    }

    @Override
    public final Object apply(final Object v1) {
        return this.extractRule((Tuple2) v1);
    }
}
