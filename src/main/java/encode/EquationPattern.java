/*
 * A singleton whose match chains two checks: the formula must be an IntFormula with the eqZero
 * relation, and its term must then match DifferencePattern. GeqPattern reuses the same helper with
 * geqZero.
 */
package encode;

import scala.Enumeration;
import scala.None$;
import scala.Option;

/**
 * Matches the equation a = b written as a − b = 0 (an IntFormula), and gives (a, b).
 */
public final class EquationPattern {
    public static final EquationPattern MODULE$ = new EquationPattern();

    private EquationPattern() {
    }

    public Option unapply(Formula f) {
        return difference(f, IntRelation.MODULE$.eqZero());
    }

    /** (a, b) of the formula a - b R 0 for the relation R, else None. */
    static Option difference(Formula f, Enumeration.Value relation) {
        // Example: IntFormula(eqZero, x + (−1)·y) gives Some((x, y)); a geqZero formula, or a term
        // x + y, gives None.
        if (f instanceof IntFormula && relation.equals(((IntFormula) f).relation())) {
            return DifferencePattern.MODULE$.unapply(((IntFormula) f).term());
        }
        return None$.MODULE$;
    }
}
