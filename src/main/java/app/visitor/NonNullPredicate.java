package app.visitor;

import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Detects whether a term pair is not null.
 */
public final class NonNullPredicate extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;

  public NonNullPredicate(SubtreeRewriter parent) {}

  /**
   * Checks if a given term pair is not null.
   *
   * @param term term pair to test.
   * @return true if the term pair is not null, false otherwise.
   */
  public boolean isPresent(scala.Tuple2 term) {
    // Null entries are dropped here before PairRewriteStep casts and dereferences them.
    return term != null;
  }

  @Override
  public Object apply(Object term) {
    return BoxesRunTime.boxToBoolean(isPresent((scala.Tuple2) term));
  }

}
