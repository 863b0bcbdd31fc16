package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.types.Term;
import scala.runtime.BoxesRunTime;
import scala.None$;

/**
 * The signed range of a width as a sort, and the width of such a range.
 */
public class IndexTypeRule {

  public static IndexTypeRule MODULE$;

  static {
    new IndexTypeRule();
  }

  /**
   * The signed range of the given width, [-2^(bits-1), 2^(bits-1) - 1].
   *
   * @param bits a width, at least 1.
   * @return derived index term.
   */
  public IndexTerm forBits(int bits) {
    // 2^(bits-1), so forBits(1) gives [-1, 0].
    Coefficient coef = Support.MODULE$.pow2(bits - 1);
    // The upper bound is that power minus one, and the lower bound is its negation.
    return new IndexTerm(coef.negate(), coef.minus(CoefficientConstants.MODULE$.one()));
  }

  /**
   * Matches the signed range of a width: a negative lower bound whose negation
   * is one more than the upper bound, which is 2^k - 1.
   *
   * @param pair the term to match.
   * @return the width if the supplied term is such a range, none otherwise.
   */
  public scala.Option widthOf(Term pair) {
    if (pair instanceof IndexTerm) {
      IndexTerm term = (IndexTerm) pair;
      // Only a negative lower bound can match.
      if (term.lower().signum() < 0) {
        Coefficient actual = term.upper();
        Coefficient point = actual.plus(CoefficientConstants.MODULE$.one());
        Coefficient value = term.lower().negate();
        // The upper bound plus one must equal the negated lower bound and be a power of two:
        // it has no bit in common with the upper bound.
        if ((point == null ? value == null : point.equals(value))
            && actual.and(point).isZero()) {
          // A zero upper bound gives 1. Otherwise the width is one more than the upper bound's bit
          // length: 127 gives 8.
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
