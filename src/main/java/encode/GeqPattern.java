package encode;

import scala.None$;
import scala.Option;

/**
 * Matches the inequality a ≥ b written as a − b ≥ 0 (an IntFormula), and gives (a, b).
 */
public final class GeqPattern {
    public static final GeqPattern MODULE$ = new GeqPattern();

    private GeqPattern() {
    }

    public Option unapply(Formula f) {
        if (f instanceof IntFormula && IntRelation.MODULE$.geqZero().equals(((IntFormula) f).relation())) {
            return DifferencePattern.MODULE$.unapply(((IntFormula) f).term());
        }
        return None$.MODULE$;
    }
}
