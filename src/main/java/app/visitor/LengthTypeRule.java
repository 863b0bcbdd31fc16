package app.visitor;

import numbers.Coefficient;
import numbers.CoefficientConstants;
import app.types.Term;
import scala.runtime.BoxesRunTime;
import scala.None$;

/**
 * The unsigned range of a width as a sort, and the width of such a range.
 */
public class LengthTypeRule {

  public static LengthTypeRule MODULE$;

  static {
    new LengthTypeRule();
  }

  /**
   * The unsigned range of the given width, [0, 2^bits - 1].
   *
   * @param bits a width.
   * @return derived term.
   */
  public IndexTerm forBits(int bits) {
    // The lower bound is always zero, and the upper bound is 2^bits - 1.
    return new IndexTerm(CoefficientConstants.MODULE$.zero(), Support.MODULE$.maxUnsigned(bits));
  }

  /**
   * Matches an index term whose lower bound is zero and whose upper bound is
   * 2^k - 1 for a positive k.
   *
   * @param pair the term to match.
   * @return a length if the supplied term is acceptable, none otherwise.
   */
  public scala.Option widthOf(Term pair) {
    if (pair instanceof IndexTerm) {
      IndexTerm term = (IndexTerm) pair;
      Coefficient expr = CoefficientConstants.MODULE$.zero();
      Coefficient lower = term.lower();
      Coefficient value = term.upper();
      // The lower bound must equal zero, and the upper bound must be positive and have no bit
      // in common with the upper bound plus one.
      if ((expr == null ? lower == null : expr.equals(lower))
          && value.signum() > 0
          && value.and(value.plus(CoefficientConstants.MODULE$.one())).isZero()) {
        // The width is the upper bound's bit length: 255 gives 8.
        return new scala.Some(BoxesRunTime.boxToInteger(value.bitLength()));
      }
    }
    return None$.MODULE$;
  }

  public LengthTypeRule() {
    MODULE$ = this;
  }

}
