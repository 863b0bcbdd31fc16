/*
 * Two key-set accessors typed as scala.collection.Set, so mutable and immutable sets both fit.
 */
package term;

import scala.collection.Set;

/**
 * A conjunction that a planner.PlanRewriter reduces: leftKeys() are the named constants that occur
 * in it, rightKeys() the variables. It needs reducing only when one of them has an equation.
 */
public interface Rewritable {
    Set leftKeys();

    Set rightKeys();
}
