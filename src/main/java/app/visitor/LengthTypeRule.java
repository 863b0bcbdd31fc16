package app.visitor;

import app.algebra.Coefficient;
import app.algebra.Coefficients;
import app.types.Term;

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
    // The lower bound is always one, and the upper bound is the power for rank.
    return new IndexTerm(Coefficients.MODULE$.one(), Support.MODULE$.powerOf(rank));
  }

  /**
   * Matches an index term whose lower bound is one and whose upper bound has a
   * positive degree.
   *
   * @param pair the term to match.
   * @return a length if the supplied term is acceptable, none otherwise.
   */
  public z.aa matchLength(Term pair) {
    if (pair instanceof IndexTerm) {
      IndexTerm term = (IndexTerm) pair;
      Coefficient expr = Coefficients.MODULE$.one();
      Coefficient lower = term.lower();
      Coefficient value = term.upper();
      // The lower bound must equal one, and the upper bound must have positive degree and stay
      // unchanged at 1.
      if ((expr == null ? lower == null : expr.equals(lower))
          && value.degree() > 0
          && value.minus(value.at(Coefficients.MODULE$.constant(1))).isZero()) {
        // The result is size + 1, so a size of 2 gives 3. IndexTypeRule adds 2 instead.
        return new z.aV(O.p_2.a(value.size() + 1));
      }
    }
    return z.Z.MODULE$;
  }

  public LengthTypeRule() {
    MODULE$ = this;
  }

}
