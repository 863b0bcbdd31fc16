package inference;

import scala.collection.immutable.Set;

/**
 * A simplification of one formula into another. Plain data: ReductionSupport asks only for its kind.
 */
public final class SimplificationInference extends PlainInference {
    public SimplificationInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
