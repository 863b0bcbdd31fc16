package app.visitor;

import app.expr.UniExpr;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Provides an identity function for universal expressions.
 */
public final class IdentityFunction extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * The parent is accepted but not kept, so this function holds no state.
   */
  public IdentityFunction(LazyScanThunk parent) {}

  /**
   * Returns the input expression unchanged.
   * @param expr input expression.
   * @return unmodified expression.
   */
  public UniExpr identity(UniExpr expr) {
    return expr;
  }

  @Override
  public Object apply(Object expr) {
    return identity((UniExpr) expr);
  }

}
