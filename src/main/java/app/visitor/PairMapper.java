package app.visitor;

import numbers.Coefficient;
import app.expr.UniExpr;
import scala.Serializable;
import scala.runtime.AbstractFunction1;

/**
 * Maps a candidate expression to a triple of the expression, its coefficient and
 * a division result.
 */
public final class PairMapper extends AbstractFunction1 implements Serializable {
  public static final long serialVersionUID = 0L;
  private final PairRewriteStep parent;
  private final scala.Tuple2 source;

  /**
   * @param parent a parent step.
   * @param source the term pair being rewritten.
   */
  public PairMapper(PairRewriteStep parent, scala.Tuple2 source) {
    this.parent = parent;
    this.source = source;
  }

  /**
   * Returns a triple derived from a given expression.
   *
   * @param expr expression to map.
   * @return mapped triple.
   */
  public scala.Tuple3 mapPair(UniExpr expr) {
    // The node's coefficient is computed once through getOnce. It is then shared by every
    // candidate of every pair of the node.
    Coefficient candidate = Support.MODULE$.coefficientFor(
        expr,
        parent.parent.getOnce(parent.initial, parent.expr, parent.initialized),
        parent.parent.parent.settings
    );
    // Only the first component of divMod, the quotient, is kept.
    Coefficient current = ((Coefficient) source._1())
        .divMod(candidate)._1();
    // The order (expr, candidate, divided) is read by position in NonZeroQuotient and
    // PairCombiner.
    return new scala.Tuple3(expr, candidate, current);
  }

  @Override
  public Object apply(Object expr) {
    return mapPair((UniExpr) expr);
  }

}
