package app.visitor;

import app.expr.UniExpr;
import scala.Serializable;

/**
 * Provides an identity function for universal expressions.
 */
public final class IdentityFunction extends O.e_2 implements Serializable {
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
  public Object a(Object expr) {
    return identity((UniExpr) expr);
  }

}
