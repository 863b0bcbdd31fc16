/*
 * Records a step deriving an equation from two inequalities in opposite directions, storing only
 * its assumed and provided formula sets.
 */
package inference;

import scala.collection.immutable.Set;

/**
 * An equation from two opposite inequalities. Plain data: ReductionSupport asks only for its kind.
 */
public final class AntiSymmetryInference extends PlainInference {
    public AntiSymmetryInference(Set assumed, Set provided) {
        super(assumed, provided);
    }
}
