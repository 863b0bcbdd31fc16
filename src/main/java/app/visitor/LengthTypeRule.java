package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.types.Term;
import scala.runtime.BoxesRunTime;
import scala.None$;

/**
 * Builds and matches length terms.
 */
public class LengthTypeRule {

  public static LengthTypeRule MODULE$;

  static {
    new LengthTypeRule();
  }

  /**
   * Derives the length term for the given rank.
   *
   * @param rank a rank.
   * @return derived term.
   */
  public IndexTerm pairFrom(int rank) {
    // The lower bound is always zero, and the upper bound is the power for rank.
    return new IndexTerm(CoefficientConstants.MODULE$.zero(), Support.MODULE$.maxUnsigned(rank));
  }

  /**
   * Matches an index term whose lower bound is one and whose upper bound has a
   * positive degree.
   *
   * @param pair the term to match.
   * @return a length if the supplied term is acceptable, none otherwise.
   */
  public scala.Option matchLength(Term pair) {
    if (pair instanceof IndexTerm) {
      IndexTerm term = (IndexTerm) pair;
      Coefficient expr = CoefficientConstants.MODULE$.zero();
      Coefficient lower = term.lower();
      Coefficient value = term.upper();
      // The lower bound must equal one, and the upper bound must have positive degree and stay
      // unchanged at 1.
      if ((expr == null ? lower == null : expr.equals(lower))
          && value.signum() > 0
          && value.and(value.plus(CoefficientConstants.MODULE$.one())).isZero()) {
        // The result is size + 1, so a size of 2 gives 3. IndexTypeRule adds 2 instead.
        return new scala.Some(BoxesRunTime.boxToInteger(value.bitLength()));
      }
    }
    return None$.MODULE$;
  }

  public LengthTypeRule() {
    MODULE$ = this;
  }

}
