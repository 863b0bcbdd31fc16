package inference;

import scala.collection.immutable.Set;

/**
 * A divisibility fact from an equation. Plain data: ReductionSupport asks only for its kind.
 */
public final class DivisibilityInference extends PlainInference {
    public DivisibilityInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
