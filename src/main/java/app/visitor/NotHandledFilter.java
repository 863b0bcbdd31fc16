package app.visitor;

import app.expr.UniExpr;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Tests whether a given expression has not been rewritten yet.
 */
public final class NotHandledFilter extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final LazyScanThunk parent;

  public NotHandledFilter(LazyScanThunk parent) {
    this.parent = parent;
  }

  /**
   * Checks if a given expression has not been rewritten yet.
   *
   * @param expr expression to test.
   * @return true if the expression is not handled, false otherwise.
   */
  public boolean isUnhandled(UniExpr expr) {
    // The cell's current value is read on every call, so expressions SubtreeRewriter adds after
    // construction are seen.
    return !((scala.collection.immutable.List) parent.ranges.elem).contains(expr);
  }

  @Override
  public Object apply(Object expr) {
    // The result is boxed for the generic predicate interface.
    return BoxesRunTime.boxToBoolean(isUnhandled((UniExpr) expr));
  }

}
