package inference;

import scala.collection.immutable.Set;

/**
 * A reduction of formulas by equations. Plain data: ReductionSupport asks only for its kind.
 */
public final class ReductionInference extends PlainInference {
    public ReductionInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
