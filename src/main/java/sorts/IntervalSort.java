/*
 * An abstract sort that leaves both bounds to its subclasses and inherits Sort's defaults, a None
 * witness and a true constraint, unless a subclass overrides them.
 */
package sorts;

import scala.Option;

/**
 * A sort of integers between optional bounds (Some Coefficient, or None where the side is open),
 * which the bit-vector rewriter (app.visitor.VisitorOps) takes as a term's bounds. The integers
 * (encode.IntegerSort) are the one without bounds.
 */
public abstract class IntervalSort extends Sort {
    public abstract Option lower();

    public abstract Option upper();
}
