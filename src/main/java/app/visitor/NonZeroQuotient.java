/*
 * Scala predicate over triples whose third slot holds a Coefficient. It keeps no state, so a
 * single instance can test any number of triples.
 */
package app.visitor;

import numbers.Coefficient;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Determines if the third element of a triple is not zero.
 */
public final class NonZeroQuotient extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;

  public NonZeroQuotient(PairRewriteStep parent) {}

  /**
   * Returns false if the third element is zero.
   *
   * @param item item to test.
   * @return true if the third element is not zero, false otherwise.
   */
  public boolean isNonZero(scala.Tuple3 item) {
    // The third element is read by position. A triple whose third element is zero never becomes a
    // rewrite candidate.
    return !((Coefficient) item._3()).isZero();
  }

  @Override
  public Object apply(Object item) {
    // Both casts throw ClassCastException if the item is not a Tuple3 or if its third element is
    // not a Coefficient.
    return BoxesRunTime.boxToBoolean(isNonZero((scala.Tuple3) item));
  }

}
