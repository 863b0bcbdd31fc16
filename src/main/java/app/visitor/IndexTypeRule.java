package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.types.Term;
import scala.runtime.BoxesRunTime;
import scala.None$;

/**
 * Builds and matches index terms over a variable.
 */
public class IndexTypeRule {

  public static IndexTypeRule MODULE$;

  static {
    new IndexTypeRule();
  }

  /**
   * Derives the index term for the given argument position.
   *
   * @param index one-based argument position.
   * @return derived index term.
   */
  public IndexTerm argumentAt(int index) {
    // The position is one-based, so argumentAt(1) uses variable(0).
    Coefficient coef = Support.MODULE$.pow2(index - 1);
    // The upper bound is the variable minus one, and the lower bound is its negation.
    return new IndexTerm(coef.negate(), coef.minus(CoefficientConstants.MODULE$.one()));
  }

  /**
   * Matches an index term with a negative-degree lower bound whose negation
   * equals the upper bound at zero.
   *
   * @param pair the term to match.
   * @return a bound if the supplied term is acceptable, none otherwise.
   */
  public scala.Option matchIndex(Term pair) {
    if (pair instanceof IndexTerm) {
      IndexTerm term = (IndexTerm) pair;
      // Only a lower bound of negative degree can match.
      if (term.lower().signum() < 0) {
        Coefficient actual = term.upper();
        Coefficient point = actual.plus(CoefficientConstants.MODULE$.one());
        Coefficient value = term.lower().negate();
        // The upper bound at zero must equal the negated lower bound, and must not change when
        // evaluated at 1.
        if ((point == null ? value == null : point.equals(value))
            && actual.and(point).isZero()) {
          // A zero upper bound gives 1. Otherwise the result is size + 2, so a size of 3 gives 5.
          return actual.isZero()
              ? new scala.Some(BoxesRunTime.boxToInteger(1))
              : new scala.Some(BoxesRunTime.boxToInteger(actual.bitLength() + 1));
        }
      }
    }
    return None$.MODULE$;
  }

  public IndexTypeRule() {
    MODULE$ = this;
  }

}
