package app.visitor;

import app.expr.UniExpr;
import scala.runtime.BoxesRunTime;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Determines if an expression is different from the one being rewritten.
 */
public final class ChangedFilter extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final PairRewriteStep parent;

  public ChangedFilter(PairRewriteStep parent) {
    this.parent = parent;
  }

  /**
   * Checks if a given expression differs from the one being rewritten.
   *
   * @param expr expression to test.
   * @return true if the expression differs, false otherwise.
   */
  public boolean isChanged(UniExpr expr) {
    UniExpr current = parent.expr;
    // Inequality is null-safe and uses equals, so any candidate equal to the node being rewritten
    // is excluded, not only the same instance.
    return expr == null ? current != null : !expr.equals(current);
  }

  @Override
  public Object apply(Object expr) {
    return BoxesRunTime.boxToBoolean(isChanged((UniExpr) expr));
  }

}
