package inference;

import scala.collection.immutable.Set;

/**
 * A combination of inequalities with non-negative coefficients. Plain data: ReductionSupport asks only for its kind.
 */
public final class CombineInequalitiesInference extends PlainInference {
    public CombineInequalitiesInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
