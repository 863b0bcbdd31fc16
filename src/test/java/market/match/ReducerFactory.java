/*
 * Builds a Reducer from a formula's own equations, keying each by its first degree, so a later
 * equation with the same key replaces an earlier one.
 */
package market.match;

import expr.build.Tree;
import monomial.DegreeOrdering;
import planner.PlanRewriter;
import scala.collection.Iterator;
import scala.collection.immutable.Map;
import scala.collection.immutable.Map$;

/**
 * forFormula(f, ordering) reduces by the equations of f, each under its leading term: the formulas
 * MatchUtils builds hold their equations solved, so no two share it. A constant equation, which
 * makes f false, has no term to stand under and is left out.
 */
final class ReducerFactory {
    static final ReducerFactory MODULE$ = new ReducerFactory();

    Reducer forFormula(Formula formula, DegreeOrdering ordering) {
        // The map is immutable and updated returns a new one, so the result has to be reassigned
        // on each round of the loop.
        Map equations = Map$.MODULE$.empty();
        Iterator it = formula.cond().equations().elements().iterator();
        while (it.hasNext()) {
            Tree e = (Tree) it.next();
            equations = e.isConstant() ? equations : equations.updated(e.firstDegree(), e);
        }
        return new Reducer(new PlanRewriter(equations, ordering));
    }
}
