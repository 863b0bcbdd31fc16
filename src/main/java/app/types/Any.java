/*
 * The unbounded sort, held as the single instance MODULE$. Its evaluateAt ignores both the degree
 * and the ordering, so it adds no constraint to any argument it types.
 */
package app.types;

import market.match.Formula;
import monomial.Degree;
import monomial.DegreeOrdering;
import scala.collection.immutable.Nil$;

/**
 * The sort of all integers in the typing of the modular-integer symbols: an argument that it types
 * may take any value.
 */
public final class Any extends Term {
    public static final Any MODULE$ = new Any();

    private Any() {
    }

    // No condition: the empty conjunction.
    @Override
    public Formula evaluateAt(Degree t, DegreeOrdering order) {
        return new Formula(Nil$.MODULE$);
    }

    @Override
    public String toString() {
        return "Any";
    }
}
