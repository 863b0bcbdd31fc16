/*
 * Abstract sort that Any and IndexTerm implement. A caller passes evaluateAt a term degree and an
 * ordering and gets back the membership constraint.
 */
package app.types;

import market.match.Formula;
import monomial.Degree;
import monomial.DegreeOrdering;
import sorts.Sort;

/**
 * A sort in the typing of the modular-integer symbols (app.visitor.FunctionType and
 * FunctionTypeRule): a sort of integers, Any or a range app.visitor.IndexTerm. evaluateAt gives
 * the formula that says a linear combination has the sort.
 */
public abstract class Term extends Sort {
    public abstract Formula evaluateAt(Degree t, DegreeOrdering order);
}
