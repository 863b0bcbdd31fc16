/*
 * The single instance of the constant term. It reports no named constants and no variables, and
 * DegreeOrdering gives it rank 0, below every named constant.
 */
package monomial;

import scala.collection.immutable.Set;
import scala.collection.immutable.Set$;

/**
 * The constant term "1": a linear combination holds its constant as the coefficient of this term.
 */
public final class NoDegree extends Degree {
    public static final NoDegree MODULE$ = new NoDegree();

    private NoDegree() {
    }

    @Override
    public Set constants() {
        return Set$.MODULE$.empty();
    }

    @Override
    public Set variables() {
        return Set$.MODULE$.empty();
    }
}
