/*
 * Predicate for tryRewrite's filter: it accepts an inference that is an instance of any of the
 * eight listed step kinds, subclasses included, and rejects everything else, including null, since
 * instanceof is false for null. Inferences it rejects are dropped when ReductionSupport rebuilds a
 * certificate.
 */
package inference;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

public final class RelevantTermFilter extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public RelevantTermFilter() {
        super();
    }

    public final boolean isRelevantTerm(final Inference x) {
        return (x instanceof ColumnReduceStep)
                ? true
                : ((x instanceof ReductionInference)
                ? true
                : ((x instanceof SimplificationInference)
                ? true
                : ((x instanceof CombineEquationsStep)
                ? true
                : ((x instanceof CombineInequalitiesInference)
                ? true
                : ((x instanceof StrengthenInference)
                ? true
                : ((x instanceof AntiSymmetryInference)
                ? true
                : ((x instanceof DivisibilityInference) || false)))))));
    }

    @Override
    public final Object apply(final Object v1) {
        return BoxesRunTime.boxToBoolean(this.isRelevantTerm((Inference) v1));
    }
}
