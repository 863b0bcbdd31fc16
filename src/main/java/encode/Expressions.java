/*
 * A singleton of builders. junction folds an iterator of formulas left to right into nested binary
 * Junctions, and falls back to one of SmtPrinter's boolean terms when the iterator is empty.
 * RichTerms pairs two term lists position by position into a conjunction of EqTerms, turning
 * constant symbols into SymbolTerms on the way.
 */
package encode;

import java.math.BigInteger;

import numbers.Coefficient;
import scala.Enumeration;
import scala.collection.Iterator;
import scala.collection.Seq;
import symbols.ConstSymbol;

/**
 * Builds terms and formulas: literals, ite, the equations between two lists of terms, and
 * disjunctions and conjunctions.
 */
public final class Expressions {
    public static final Expressions MODULE$ = new Expressions();

    private Expressions() {
    }

    public IntLiteral constantOf(Coefficient c) {
        return new IntLiteral(c);
    }

    public IntLiteral constantOf(int n) {
        // The int is widened to a BigInteger, so every int value is exact.
        return new IntLiteral(new Coefficient(BigInteger.valueOf(n)));
    }

    /** The terms (or constant symbols, taken as terms), to equate with others. */
    public RichTerms richTerms(Seq terms) {
        return new RichTerms(terms);
    }

    public TermIte ite(Formula condition, Term thenTerm, Term elseTerm) {
        return new TermIte(condition, thenTerm, elseTerm);
    }

    /** The disjunction of the formulas, false when there are none. */
    public Formula disjunction(Iterator formulas) {
        return junction(Symbols.MODULE$.or(), SmtPrinter.MODULE$.zeroBoolTerm(), formulas);
    }

    /** The conjunction of the formulas, true when there are none. */
    public Formula conjunction(Iterator formulas) {
        return junction(Symbols.MODULE$.and(), SmtPrinter.MODULE$.nonZeroBoolTerm(), formulas);
    }

    private static Formula junction(Enumeration.Value symbol, Formula empty, Iterator formulas) {
        // An empty iterator yields the neutral element, so callers never get null.
        if (!formulas.hasNext()) {
            return empty;
        }
        Formula result = (Formula) formulas.next();
        while (formulas.hasNext()) {
            // Example: a, b, c give Junction(or, Junction(or, a, b), c); the nesting is to the
            // left, with one Junction for each formula after the first.
            result = new Junction(symbol, result, (Formula) formulas.next());
        }
        return result;
    }

    private static Expr term(Object t) {
        // A ConstSymbol is wrapped as a SymbolTerm; anything else must already be an Expr, or the
        // cast fails.
        return t instanceof ConstSymbol ? new SymbolTerm((ConstSymbol) t) : (Expr) t;
    }

    public static final class RichTerms {
        private final Seq terms;

        RichTerms(Seq terms) {
            this.terms = terms;
        }

        /** The conjunction of the equations t_i = u_i, true when there are none. */
        public Formula equalTo(Seq others) {
            // null marks that no equation has been built yet, so the first equation is used alone
            // rather than being joined to true.
            Formula result = null;
            // Only this list's length is walked, so others must have at least as many terms; any
            // extra terms in others are ignored.
            for (int i = 0; i < this.terms.size(); i++) {
                Formula eq = new EqTerm(term(this.terms.apply(i)), term(others.apply(i)));
                // Example: [x, y] with [1, 2] gives (x = 1) ∧ (y = 2) through Formula.and, with no
                // simplification.
                result = result == null ? eq : result.and(eq);
            }
            return result == null ? SmtPrinter.MODULE$.nonZeroBoolTerm() : result;
        }
    }
}
