/*
 * Only the right operand is checked. x + (−1)·y gives Some((x, y)), while (−1)·y + x or x + 2·y
 * gives None; EquationPattern hands it the term of an IntFormula.
 */
package encode;

import numbers.CoefficientConstants;
import scala.None$;
import scala.Option;
import scala.Some;
import scala.Tuple2;

/**
 * Matches the difference a − b, written a + (−1)·b, and gives (a, b).
 */
public final class DifferencePattern {
    public static final DifferencePattern MODULE$ = new DifferencePattern();

    private DifferencePattern() {
    }

    public Option unapply(Term t) {
        if (t instanceof SumTerm && ((SumTerm) t).right() instanceof CoefficientTerm) {
            CoefficientTerm negated = (CoefficientTerm) ((SumTerm) t).right();
            // The coefficient is compared with equals against the minus-one constant, so only an
            // exact minus one matches.
            if (CoefficientConstants.MODULE$.minusOne().equals(negated.coefficient())) {
                return new Some(new Tuple2(((SumTerm) t).left(), negated.term()));
            }
        }
        return None$.MODULE$;
    }
}
