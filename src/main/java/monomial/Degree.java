package monomial;

import scala.collection.immutable.Set;

/**
 * A term of a linear combination: the constant term NoDegree, a named constant (m.Constant), or a
 * linear combination itself (expr.build.Tree).
 */
public abstract class Degree {
    // The named constants that occur in this term.
    public abstract Set constants();

    // The variables that occur in this term.
    public abstract Set variables();
}
