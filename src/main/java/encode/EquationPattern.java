package encode;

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
        if (f instanceof IntFormula && IntRelation.MODULE$.eqZero().equals(((IntFormula) f).relation())) {
            return DifferencePattern.MODULE$.unapply(((IntFormula) f).term());
        }
        return None$.MODULE$;
    }
}
