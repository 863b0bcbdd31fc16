/*
 * Takes the same path as EquationPattern, through its difference helper, but requires the geqZero
 * relation, so an a = b formula gives None here.
 */
package encode;

import scala.Option;

/**
 * Matches the inequality a ≥ b written as a − b ≥ 0 (an IntFormula), and gives (a, b).
 */
public final class GeqPattern {
    public static final GeqPattern MODULE$ = new GeqPattern();

    private GeqPattern() {
    }

    public Option unapply(Formula f) {
        return EquationPattern.difference(f, IntRelation.MODULE$.geqZero());
    }
}
