package inference;

import scala.collection.immutable.Set;

/**
 * A strengthening of an inequality over the integers. Plain data: ReductionSupport asks only for its kind.
 */
public final class StrengthenInference extends PlainInference {
    public StrengthenInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
